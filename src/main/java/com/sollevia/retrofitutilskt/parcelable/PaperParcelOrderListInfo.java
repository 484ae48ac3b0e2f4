package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Wrapper layout: the result string first, then the nested data bean through dataBeanAdapter.
 */
final class PaperParcelOrderListInfo {

  private PaperParcelOrderListInfo() {
  }

  static final a_2<OrderListInfoDataBean> dataBeanAdapter = new b<>(null);

  static final Parcelable.Creator<OrderListInfo> CREATOR
      = new Parcelable.Creator<OrderListInfo>() {
    @Override
    public OrderListInfo createFromParcel(Parcel source) {
      String result = c.x.a(source);
      OrderListInfoDataBean pd = dataBeanAdapter.a(source);
      return new OrderListInfo(result, pd);
    }

    @Override
    public OrderListInfo[] newArray(int size) {
      return new OrderListInfo[size];
    }
  };

  static void writeToParcel(OrderListInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    // Written right after result to match the read order. Swapping these two calls would misalign
    // both values.
    dataBeanAdapter.a(value.getPd(), dest, flags);
  }
}
