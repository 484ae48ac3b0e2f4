/*
 * Parcels an OngoingOrderListInfo as two values in order, a result string and then the pd bean,
 * and rebuilds it by reading them back in the same order through the same adapters.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOngoingOrderListInfo {
  private PaperParcelOngoingOrderListInfo() {
  }

  static final TypeAdapter<OngoingOrderListInfoDataBean> orderListInfoDataBeanAdapter =
      new ParcelableAdapter<>(null);

  static void writeToParcel(OngoingOrderListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // The pd bean goes through a single adapter with no presence marker, so createFromParcel reads
    // it directly right after the string.
    orderListInfoDataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  static final Parcelable.Creator<OngoingOrderListInfo> CREATOR = new Parcelable.Creator<OngoingOrderListInfo>() {
    @Override
    public OngoingOrderListInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      OngoingOrderListInfoDataBean pd = orderListInfoDataBeanAdapter.readFromParcel(source);
      OngoingOrderListInfo result1 = new OngoingOrderListInfo(
          result,
          pd
      );
      return result1;
    }

    @Override
    public OngoingOrderListInfo[] newArray(int size) {
      return new OngoingOrderListInfo[size];
    }
  };
}
