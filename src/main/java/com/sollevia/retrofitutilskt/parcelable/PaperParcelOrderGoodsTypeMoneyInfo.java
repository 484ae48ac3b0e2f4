/*
 * Parcels an OrderGoodsTypeMoneyInfo as two entries: the result string, then the pd object through
 * a nested adapter for OrderGoodsTypeMoneyInfoDataBean. CREATOR and writeToParcel share that order
 * and the one static adapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderGoodsTypeMoneyInfo}.
 *
 */
final class PaperParcelOrderGoodsTypeMoneyInfo {

  /**
   * Built once when the class loads and used for reading and writing pd. It is declared above
   * CREATOR, so it is initialized before any read can use it.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<OrderGoodsTypeMoneyInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<OrderGoodsTypeMoneyInfoDataBean>(null);

  static final Parcelable.Creator<OrderGoodsTypeMoneyInfo> CREATOR =
      new Parcelable.Creator<OrderGoodsTypeMoneyInfo>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderGoodsTypeMoneyInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Read after result, mirroring writeToParcel, so the nested adapter starts just past
            // the string.
            OrderGoodsTypeMoneyInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      return new OrderGoodsTypeMoneyInfo(result, pd);
    }

    @Override
    @SuppressWarnings("all")
    public OrderGoodsTypeMoneyInfo[] newArray(int size) {
      return new OrderGoodsTypeMoneyInfo[size];
    }
  };

  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderGoodsTypeMoneyInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelOrderGoodsTypeMoneyInfo() {}
}
