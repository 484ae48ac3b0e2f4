/*
 * Parcels a FootViewInfo as a single tips string; createFromParcel reads that one string back into
 * the constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelFootViewInfo {
  static final Parcelable.Creator<FootViewInfo> CREATOR = new Parcelable.Creator<FootViewInfo>() {
    public FootViewInfo createFromParcel(Parcel source) {
      java.lang.String tips;
      tips = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new FootViewInfo(tips);
    }

    public FootViewInfo[] newArray(int size) {
      return new FootViewInfo[size];
    }
  };

  private PaperParcelFootViewInfo() {
  }

  static void writeToParcel(FootViewInfo value, Parcel dest, int flags) {
    // tips is the only slot, so reader and writer agree as long as each handles exactly one
    // string.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTips(), dest, flags);
  }
}
