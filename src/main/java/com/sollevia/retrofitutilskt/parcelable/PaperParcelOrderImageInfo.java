/*
 * Parcels an OrderImageInfo as two entries: the result string, then the pd object through a nested
 * adapter for OrderImageInfoDataBean. CREATOR reads them back in the order writeToParcel writes
 * them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderImageInfo}.
 *
 */
final class PaperParcelOrderImageInfo {

  /**
   * Built once when the class loads and shared by both the read and the write of pd.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<OrderImageInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<OrderImageInfoDataBean>(null);

  static final Parcelable.Creator<OrderImageInfo> CREATOR =
      new Parcelable.Creator<OrderImageInfo>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderImageInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Must follow the result read, because the writer emits result first.
            OrderImageInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderImageInfo(result, pd);
    }

    @Override
    @SuppressWarnings("all")
    public OrderImageInfo[] newArray(int size) {
      return new OrderImageInfo[size];
    }
  };

  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderImageInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelOrderImageInfo() {}
}
