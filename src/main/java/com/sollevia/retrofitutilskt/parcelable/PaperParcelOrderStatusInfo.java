package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Wrapper layout: result first, then the OrderStatusInfoDataBean through dataBeanAdapter.
 */
final class PaperParcelOrderStatusInfo {

  private PaperParcelOrderStatusInfo() {
  }

  static final a_2<OrderStatusInfoDataBean> dataBeanAdapter = new b<>(null);

  static final Parcelable.Creator<OrderStatusInfo> CREATOR
      = new Parcelable.Creator<OrderStatusInfo>() {
    @Override
    public OrderStatusInfo createFromParcel(Parcel source) {
      String result = c.x.a(source);
      // Must follow the result read, mirroring writeToParcel. The same dataBeanAdapter writes and
      // reads this slot.
      OrderStatusInfoDataBean pd = dataBeanAdapter.a(source);
      return new OrderStatusInfo(result, pd);
    }

    @Override
    public OrderStatusInfo[] newArray(int size) {
      return new OrderStatusInfo[size];
    }
  };

  static void writeToParcel(OrderStatusInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    dataBeanAdapter.a(value.getPd(), dest, flags);
  }
}
