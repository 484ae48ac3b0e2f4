package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Wrapper layout: result string first, then the OrderTimeOutInfoDataBean, which dataBeanAdapter
 * both writes and reads.
 */
final class PaperParcelOrderTimeOutInfo {

  private PaperParcelOrderTimeOutInfo() {
  }

  static final a_2<OrderTimeOutInfoDataBean> dataBeanAdapter = new b<>(null);

  static final Parcelable.Creator<OrderTimeOutInfo> CREATOR
      = new Parcelable.Creator<OrderTimeOutInfo>() {
    @Override
    public OrderTimeOutInfo createFromParcel(Parcel source) {
      String result = c.x.a(source);
      OrderTimeOutInfoDataBean pd = dataBeanAdapter.a(source);
      return new OrderTimeOutInfo(result, pd);
    }

    @Override
    public OrderTimeOutInfo[] newArray(int size) {
      return new OrderTimeOutInfo[size];
    }
  };

  static void writeToParcel(OrderTimeOutInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    // Written after result to match the read order in createFromParcel.
    dataBeanAdapter.a(value.getPd(), dest, flags);
  }
}
