/*
 * Moves an OngoingOrderDetailChild through a Parcel as seven strings. writeToParcel writes them
 * and CREATOR reads them back in the same order, then passes them to the constructor by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelOngoingOrderDetailChild {

  static final Parcelable.Creator<OngoingOrderDetailChild> CREATOR = new Parcelable.Creator<OngoingOrderDetailChild>() {
    @Override
    public OngoingOrderDetailChild createFromParcel(Parcel source) {
      String ORDERDETAIL_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String YOUDIYUAN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String HANDLE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // IMG1 is the fifth slot here, ahead of STATE and REMARK, whereas MyOrderInfoChildDetail
      // puts STATE fifth. The two layouts are not interchangeable even though their field names
      // overlap.
      String IMG1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new OngoingOrderDetailChild(ORDERDETAIL_ID, ORDER_ID, YOUDIYUAN, HANDLE_TIME, IMG1, STATE, REMARK);
    }

    @Override
    public OngoingOrderDetailChild[] newArray(int size) {
      // Returns an array with size slots, each of them null.
      return new OngoingOrderDetailChild[size];
    }
  };

  private PaperParcelOngoingOrderDetailChild() {
  }

  /**
   * Writes the same seven getters in the read order above; a change to one list needs the same
   * change in the other.
   */
  static void writeToParcel(OngoingOrderDetailChild value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERDETAIL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYOUDIYUAN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHANDLE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
  }
}
// @formatter:on
