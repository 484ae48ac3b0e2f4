/*
 * Parcels an OrderExceptionInfo as two entries: the result string, then the pd object through a
 * nested adapter for OrderExceptionInfoDataBean. CREATOR reads them back in that same order, and
 * writeToParcel writes them in it.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderExceptionInfo}.
 *
 */
final class PaperParcelOrderExceptionInfo {

  /**
   * Built once when the class loads, and shared by both reading and writing of the nested pd
   * value.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<OrderExceptionInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<OrderExceptionInfoDataBean>(null);

  static final Parcelable.Creator<OrderExceptionInfo> CREATOR =
      new Parcelable.Creator<OrderExceptionInfo>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderExceptionInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // pd must be read after result because writeToParcel emits result first. Reversing
            // only one side would make each adapter read the other's data.
            OrderExceptionInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderExceptionInfo(result, pd);
    }

    @Override
    @SuppressWarnings("all")
    public OrderExceptionInfo[] newArray(int size) {
      return new OrderExceptionInfo[size];
    }
  };

  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderExceptionInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelOrderExceptionInfo() {}
}
