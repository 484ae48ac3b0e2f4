/*
 * Turns a MyOrderInfoChildChargeDetail into a Parcel and back. writeToParcel appends its five
 * fields in a fixed order, and CREATOR's createFromParcel reads them in that same order and passes
 * them to the constructor. The int ID goes first, through Parcel's own int methods. The four
 * strings follow, through the shared string adapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelMyOrderInfoChildChargeDetail {

  static final Parcelable.Creator<MyOrderInfoChildChargeDetail> CREATOR = new Parcelable.Creator<MyOrderInfoChildChargeDetail>() {
    @Override
    public MyOrderInfoChildChargeDetail createFromParcel(Parcel source) {
      // The ID is read with readInt because it was written with writeInt; reading it through the
      // string adapter would shift every later field out of place.
      int ORDERCHARGEDETAIL_ID = source.readInt();
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PRICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new MyOrderInfoChildChargeDetail(ORDERCHARGEDETAIL_ID, ORDER_ID, CONTENT, PRICE, REMARK);
    }

    @Override
    public MyOrderInfoChildChargeDetail[] newArray(int size) {
      return new MyOrderInfoChildChargeDetail[size];
    }
  };

  private PaperParcelMyOrderInfoChildChargeDetail() {
  }

  static void writeToParcel(MyOrderInfoChildChargeDetail value, Parcel dest, int flags) {
    dest.writeInt(value.getORDERCHARGEDETAIL_ID());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPRICE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
  }
}
// @formatter:on
