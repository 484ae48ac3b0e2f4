/*
 * Flattens an OrderStatusInfo as a result String followed by its OrderStatusInfoDataBean, and
 * rebuilds it in that order. The bean goes through dataBeanAdapter, a ParcelableAdapter built with
 * a null argument, so it is handled as a nested Parcelable rather than field by field here.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelOrderStatusInfo {

  private PaperParcelOrderStatusInfo() {
  }

  /**
   * This one adapter serves both directions for the pd value.
   */
  static final TypeAdapter<OrderStatusInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<OrderStatusInfo> CREATOR
      = new Parcelable.Creator<OrderStatusInfo>() {
    @Override
    public OrderStatusInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // pd is read second because writeToParcel writes result before pd.
      OrderStatusInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderStatusInfo(result, pd);
    }

    @Override
    public OrderStatusInfo[] newArray(int size) {
      // Returns an array of size null references and does not read the Parcel.
      return new OrderStatusInfo[size];
    }
  };

  static void writeToParcel(OrderStatusInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // The bean follows the result string, and the flags are forwarded unchanged.
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
