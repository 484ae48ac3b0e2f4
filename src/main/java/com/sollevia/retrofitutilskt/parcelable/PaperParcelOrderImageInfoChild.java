/*
 * Flattens an OrderImageInfoChild into nine String slots in a Parcel and rebuilds it from them.
 * writeToParcel pushes the nine getter values in a fixed order. CREATOR.createFromParcel pulls
 * them back in that same order and hands them to the constructor. The slots carry no field names,
 * so position alone decides which value lands in which field.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderImageInfoChild {

  /**
   * Private and empty, so no instance exists; CREATOR and writeToParcel are used statically.
   */
  private PaperParcelOrderImageInfoChild() {
  }

  static final Parcelable.Creator<OrderImageInfoChild> CREATOR
      = new Parcelable.Creator<OrderImageInfoChild>() {
    @Override
    public OrderImageInfoChild createFromParcel(Parcel source) {
      // This is slot 1 of 9. Reads must follow writeToParcel exactly, with img3 first and
      // handleTime ninth. Dropping one read would shift every later slot, so orderId would receive
      // the receive code.
      String img3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receiveCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderDetailId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String youdiyuan = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String img1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String img2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String handleTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The locals are passed in read order. Every argument is a String, so a swapped pair would
      // still compile, and the order has to be checked against the constructor's parameters by
      // name.
      return new OrderImageInfoChild(img3, orderId, receiveCode, state, orderDetailId, youdiyuan, img1, img2,
          handleTime);
    }

    @Override
    public OrderImageInfoChild[] newArray(int size) {
      // Returns an array of size null references, as the Parcelable.Creator contract expects; it
      // does not touch the Parcel.
      return new OrderImageInfoChild[size];
    }
  };

  /**
   * The flags value is forwarded unchanged to each of the nine String writes.
   */
  static void writeToParcel(OrderImageInfoChild value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG3(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_CODE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERDETAIL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYOUDIYUAN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHANDLE_TIME(), dest, flags);
  }
}
