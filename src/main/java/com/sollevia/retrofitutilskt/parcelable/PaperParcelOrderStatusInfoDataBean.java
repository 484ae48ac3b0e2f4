package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Eight String values, read in the order writeToParcel writes them. defaults is the last slot.
 */
final class PaperParcelOrderStatusInfoDataBean {

  private PaperParcelOrderStatusInfoDataBean() {
  }

  static final Parcelable.Creator<OrderStatusInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderStatusInfoDataBean>() {
    @Override
    public OrderStatusInfoDataBean createFromParcel(Parcel source) {
      String orderId = c.x.a(source);
      String state = c.x.a(source);
      String orderDetailId = c.x.a(source);
      String youdiyuan = c.x.a(source);
      String remark = c.x.a(source);
      String handleTime = c.x.a(source);
      String money = c.x.a(source);
      String defaults = c.x.a(source);
      // All eight arguments are Strings, so swapping two still compiles. This order must follow
      // the constructor's parameters.
      return new OrderStatusInfoDataBean(orderId, state, orderDetailId, youdiyuan, remark, handleTime, money,
          defaults);
    }

    @Override
    public OrderStatusInfoDataBean[] newArray(int size) {
      return new OrderStatusInfoDataBean[size];
    }
  };

  /**
   * Mirror of createFromParcel. A new field has to be added at the same position on both sides.
   */
  static void writeToParcel(OrderStatusInfoDataBean value, Parcel dest, int flags) {
    c.x.a(value.getORDER_ID(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    c.x.a(value.getORDERDETAIL_ID(), dest, flags);
    c.x.a(value.getYOUDIYUAN(), dest, flags);
    c.x.a(value.getREMARK(), dest, flags);
    c.x.a(value.getHANDLE_TIME(), dest, flags);
    c.x.a(value.getMONEY(), dest, flags);
    c.x.a(value.getDefaults(), dest, flags);
  }
}
