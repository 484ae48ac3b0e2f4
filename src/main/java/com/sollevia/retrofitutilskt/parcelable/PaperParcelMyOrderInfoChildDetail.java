/*
 * Moves a MyOrderInfoChildDetail through a Parcel as ten strings. writeToParcel emits them from
 * the getters in a fixed order, and CREATOR rebuilds the object by reading them back in that same
 * order. A Parcel carries no field names, so a value's position is the only thing that pairs its
 * write with its read.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelMyOrderInfoChildDetail {

  static final Parcelable.Creator<MyOrderInfoChildDetail> CREATOR = new Parcelable.Creator<MyOrderInfoChildDetail>() {
    @Override
    public MyOrderInfoChildDetail createFromParcel(Parcel source) {
      // Every field here is a String, so swapping two reads still compiles; it just hands the IMG2
      // value to IMG3, for example, without any error.
      String ORDERDETAIL_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String YOUDIYUAN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String HANDLE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_CODE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new MyOrderInfoChildDetail(ORDERDETAIL_ID, ORDER_ID, YOUDIYUAN, HANDLE_TIME, STATE, REMARK, IMG1, IMG2, IMG3, RECEIVE_CODE);
    }

    // Returns an array with size slots, each of them null.
    @Override
    public MyOrderInfoChildDetail[] newArray(int size) {
      return new MyOrderInfoChildDetail[size];
    }
  };

  private PaperParcelMyOrderInfoChildDetail() {
  }

  /**
   * Must stay in step with createFromParcel above: a new field needs its write and its read at the
   * same position in both lists.
   */
  static void writeToParcel(MyOrderInfoChildDetail value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERDETAIL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYOUDIYUAN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHANDLE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG3(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_CODE(), dest, flags);
  }
}
// @formatter:on
