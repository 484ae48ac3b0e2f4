/*
 * Flattens an OrderListInfo as a result String followed by its OrderListInfoDataBean, and rebuilds
 * it in that order. The bean goes through dataBeanAdapter, a ParcelableAdapter built with a null
 * argument, so the nested object is handled as a whole Parcelable rather than field by field here.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelOrderListInfo {

  private PaperParcelOrderListInfo() {
  }

  /**
   * This adapter is shared by both directions and is the only path for the pd value.
   */
  static final TypeAdapter<OrderListInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<OrderListInfo> CREATOR
      = new Parcelable.Creator<OrderListInfo>() {
    @Override
    public OrderListInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // pd is read second because writeToParcel writes result before pd.
      OrderListInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderListInfo(result, pd);
    }

    @Override
    public OrderListInfo[] newArray(int size) {
      return new OrderListInfo[size];
    }
  };

  static void writeToParcel(OrderListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // The bean goes after the result string, and the flags are forwarded unchanged.
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
