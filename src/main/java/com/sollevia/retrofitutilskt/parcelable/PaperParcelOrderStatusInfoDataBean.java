/*
 * Flattens an OrderStatusInfoDataBean into eight String slots and rebuilds it from them.
 * writeToParcel writes orderId through defaults in a fixed order, and createFromParcel reads them
 * back in that order into the constructor. There are no nested objects or nullable wrappers, so
 * each slot is a single STRING_ADAPTER value.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderStatusInfoDataBean {

  private PaperParcelOrderStatusInfoDataBean() {
  }

  static final Parcelable.Creator<OrderStatusInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderStatusInfoDataBean>() {
    @Override
    public OrderStatusInfoDataBean createFromParcel(Parcel source) {
      // This is slot 1 of 8. Suppose a String were added at the top of writeToParcel only. orderId
      // would receive it, each later local would take its predecessor's value, defaults would get
      // money's value, and getDefaults() would be left unread.
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderDetailId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String youdiyuan = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String remark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String handleTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String money = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // defaults is the last slot. Its getter is getDefaults, unlike the upper-case getters before
      // it, but only its position matters.
      String defaults = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The eight String locals are passed in read order, so a swapped pair would compile, and the
      // order has to be checked against the constructor by name.
      return new OrderStatusInfoDataBean(orderId, state, orderDetailId, youdiyuan, remark, handleTime, money,
          defaults);
    }

    @Override
    public OrderStatusInfoDataBean[] newArray(int size) {
      // Returns an array of size null references and reads nothing.
      return new OrderStatusInfoDataBean[size];
    }
  };

  static void writeToParcel(OrderStatusInfoDataBean value, Parcel dest, int flags) {
    // The writes run in the same eight-slot order that createFromParcel reads.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERDETAIL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getYOUDIYUAN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHANDLE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDefaults(), dest, flags);
  }
}
