/*
 * Parcels a HotSpotOrderListInfo as two values: the result string first, then the nested data bean
 * through dataBeanAdapter. creator reads them back in the same order to call the two-argument
 * constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelHotSpotOrderListInfo {

  /**
   * The nested bean is written as a single Parcelable value through this adapter rather than field
   * by field here.
   */
  static final TypeAdapter<HotSpotOrderListDataBean> dataBeanAdapter =
          new ParcelableAdapter<HotSpotOrderListDataBean>(null);

  static final Parcelable.Creator<HotSpotOrderListInfo> creator = new Parcelable.Creator<HotSpotOrderListInfo>() {
    @Override
    public HotSpotOrderListInfo createFromParcel(Parcel source) {
      return new HotSpotOrderListInfo(
              StaticAdapters.STRING_ADAPTER.readFromParcel(source),
              dataBeanAdapter.readFromParcel(source)
      );
    }

    @Override
    public HotSpotOrderListInfo[] newArray(int size) {
      return new HotSpotOrderListInfo[size];
    }
  };

  static void writeToParcel(HotSpotOrderListInfo value, Parcel dest,
                            int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelHotSpotOrderListInfo() {
  }
}
