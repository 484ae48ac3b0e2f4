/*
 * Parcels a Goodslist as a PICPATH string, a COUNT Integer that may be null and a NAME string.
 * createFromParcel reads these three slots in the same order it wrote them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelGoodslist {
  static final Parcelable.Creator<Goodslist> CREATOR = new Parcelable.Creator<Goodslist>() {
    public Goodslist createFromParcel(Parcel source) {
      java.lang.String PICPATH;
      PICPATH = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.Integer COUNT;
      // COUNT is a boxed Integer, so it goes through the library's nullable helper on both read
      // and write rather than a plain readInt. This lets a null count survive the round trip.
      COUNT = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);

      java.lang.String NAME;
      NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new Goodslist(PICPATH, COUNT, NAME);
    }

    public Goodslist[] newArray(int size) {
      return new Goodslist[size];
    }
  };

  private PaperParcelGoodslist() {
  }

  static void writeToParcel(Goodslist value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPICPATH(), dest, flags);
    Utils.writeNullable(value.getCOUNT(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
