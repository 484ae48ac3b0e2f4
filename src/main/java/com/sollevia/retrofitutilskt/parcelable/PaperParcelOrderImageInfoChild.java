package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Parcel layout for OrderImageInfoChild is nine values. They are read back in exactly the order
 * writeToParcel writes them, and img3 comes first, ahead of img1 and img2.
 */
final class PaperParcelOrderImageInfoChild {

  private PaperParcelOrderImageInfoChild() {
  }

  static final Parcelable.Creator<OrderImageInfoChild> CREATOR
      = new Parcelable.Creator<OrderImageInfoChild>() {
    @Override
    public OrderImageInfoChild createFromParcel(Parcel source) {
      String img3 = c.x.a(source);
      String orderId = c.x.a(source);
      String receiveCode = c.x.a(source);
      String state = c.x.a(source);
      String orderDetailId = c.x.a(source);
      String youdiyuan = c.x.a(source);
      String img1 = c.x.a(source);
      String img2 = c.x.a(source);
      String handleTime = c.x.a(source);
      // All nine arguments are Strings, so a swapped pair still compiles. Keep this order matched
      // to the constructor's parameters.
      return new OrderImageInfoChild(img3, orderId, receiveCode, state, orderDetailId, youdiyuan, img1, img2,
          handleTime);
    }

    @Override
    public OrderImageInfoChild[] newArray(int size) {
      return new OrderImageInfoChild[size];
    }
  };

  static void writeToParcel(OrderImageInfoChild value, Parcel dest, int flags) {
    c.x.a(value.getIMG3(), dest, flags);
    c.x.a(value.getORDER_ID(), dest, flags);
    c.x.a(value.getRECEIVE_CODE(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    c.x.a(value.getORDERDETAIL_ID(), dest, flags);
    c.x.a(value.getYOUDIYUAN(), dest, flags);
    c.x.a(value.getIMG1(), dest, flags);
    c.x.a(value.getIMG2(), dest, flags);
    c.x.a(value.getHANDLE_TIME(), dest, flags);
  }
}
