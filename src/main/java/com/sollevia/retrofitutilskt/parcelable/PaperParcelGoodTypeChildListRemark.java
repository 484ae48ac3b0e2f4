/*
 * Parcels a GoodTypeChildListRemark. The slots are an int DETAIL_ID, five strings, an int TYPE, a
 * REMARK string, the enable flag as an int and a NAME string. createFromParcel reads them in that
 * order and passes them to the constructor by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelGoodTypeChildListRemark {
  static final Parcelable.Creator<GoodTypeChildListRemark> CREATOR = new Parcelable.Creator<GoodTypeChildListRemark>() {
    public GoodTypeChildListRemark createFromParcel(Parcel source) {
      int DETAIL_ID;
      DETAIL_ID = source.readInt();

      java.lang.String GOODSTYPE_ID;
      GOODSTYPE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String USER_ID;
      USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String TYPEVALUE_ID;
      TYPEVALUE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String CREATE_TIME;
      CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String CREATE_ID;
      CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      int TYPE;
      TYPE = source.readInt();

      java.lang.String REMARK;
      REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // The enable flag travels as an int. writeToParcel writes 1 for true and 0 for false, and
      // only 1 reads back as true.
      boolean enable;
      enable = source.readInt() == 1;

      java.lang.String NAME;
      NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new GoodTypeChildListRemark(DETAIL_ID, GOODSTYPE_ID, USER_ID, TYPEVALUE_ID, CREATE_TIME, CREATE_ID, TYPE, REMARK, enable, NAME);
    }

    public GoodTypeChildListRemark[] newArray(int size) {
      return new GoodTypeChildListRemark[size];
    }
  };

  private PaperParcelGoodTypeChildListRemark() {
  }

  /**
   * The order must match createFromParcel exactly, including the int written for the enable flag
   * between REMARK and NAME.
   */
  static void writeToParcel(GoodTypeChildListRemark value, Parcel dest, int flags) {
    dest.writeInt(value.getDETAIL_ID());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODSTYPE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    dest.writeInt(value.getTYPE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    // isEnable is encoded as 1 or 0 to match the == 1 test on read.
    dest.writeInt(value.isEnable() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
