/*
 * Parcels a GoodTypeChildListDataBean as a mix of primitives and strings. The order is a double
 * MONEY, an int DETAIL_ID, five strings, an int TYPE and a string NAME. createFromParcel reads the
 * same nine slots in the same order and passes them to the constructor by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelGoodTypeChildListDataBean {
  static final Parcelable.Creator<GoodTypeChildListDataBean> CREATOR = new Parcelable.Creator<GoodTypeChildListDataBean>() {
    public GoodTypeChildListDataBean createFromParcel(Parcel source) {
      // MONEY is read first as a raw double, matching the first write in writeToParcel.
      double MONEY;
      MONEY = source.readDouble();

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

      // TYPE is an int between the strings. Reading it in another position would take bytes meant
      // for a string and corrupt every later slot.
      int TYPE;
      TYPE = source.readInt();

      java.lang.String NAME;
      NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new GoodTypeChildListDataBean(MONEY, DETAIL_ID, GOODSTYPE_ID, USER_ID, TYPEVALUE_ID, CREATE_TIME, CREATE_ID, TYPE, NAME);
    }

    public GoodTypeChildListDataBean[] newArray(int size) {
      return new GoodTypeChildListDataBean[size];
    }
  };

  private PaperParcelGoodTypeChildListDataBean() {
  }

  /**
   * Writes the nine slots in the order createFromParcel reads them: double, int, five strings,
   * int, string.
   */
  static void writeToParcel(GoodTypeChildListDataBean value, Parcel dest, int flags) {
    dest.writeDouble(value.getMONEY());
    dest.writeInt(value.getDETAIL_ID());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODSTYPE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    dest.writeInt(value.getTYPE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
