/*
 * Flattens an OrderTimeOutInfo as a result String followed by its OrderTimeOutInfoDataBean, and
 * rebuilds it in that order. The bean goes through dataBeanAdapter, a ParcelableAdapter built with
 * a null argument, so the nested object is handled as a whole Parcelable rather than field by
 * field here.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelOrderTimeOutInfo {

  private PaperParcelOrderTimeOutInfo() {
  }

  /**
   * This one adapter serves both directions for the pd value.
   */
  static final TypeAdapter<OrderTimeOutInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<OrderTimeOutInfo> CREATOR
      = new Parcelable.Creator<OrderTimeOutInfo>() {
    @Override
    public OrderTimeOutInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // pd is read second because writeToParcel writes result before pd.
      OrderTimeOutInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderTimeOutInfo(result, pd);
    }

    @Override
    public OrderTimeOutInfo[] newArray(int size) {
      // Returns an array of size null references and does not read the Parcel.
      return new OrderTimeOutInfo[size];
    }
  };

  static void writeToParcel(OrderTimeOutInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // The bean follows the result string, and the flags are forwarded unchanged.
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
