/*
 * Parcels an OrderGoodsTypeListInfo as two entries: the result string, then the pd object through
 * a nested adapter for OrderGoodsTypeListInfoDataBean. CREATOR reads them back in that order, and
 * writeToParcel writes them in it.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderGoodsTypeListInfo}.
 *
 */
final class PaperParcelOrderGoodsTypeListInfo {

  /**
   * Created once when the class loads, and used for both directions of the nested pd value.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<OrderGoodsTypeListInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<OrderGoodsTypeListInfoDataBean>(null);

  static final Parcelable.Creator<OrderGoodsTypeListInfo> CREATOR =
      new Parcelable.Creator<OrderGoodsTypeListInfo>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderGoodsTypeListInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Read second because result is written first. The nested adapter starts at the byte
            // just past the result string.
            OrderGoodsTypeListInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderGoodsTypeListInfo(result, pd);
    }

    @Override
    @SuppressWarnings("all")
    public OrderGoodsTypeListInfo[] newArray(int size) {
      return new OrderGoodsTypeListInfo[size];
    }
  };

  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderGoodsTypeListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelOrderGoodsTypeListInfo() {}
}
