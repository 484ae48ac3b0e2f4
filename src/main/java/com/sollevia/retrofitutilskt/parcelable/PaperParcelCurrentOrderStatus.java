/*
 * Parcels a CurrentOrderStatus as a result string followed by a nested CurrentOrderStatusDataBean.
 * Both directions go through the shared statusDataAdapter, so the nested bean is encoded the same
 * way when written and when read.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCurrentOrderStatus {
  /**
   * Shared by createFromParcel and writeToParcel for the nested status bean; it is built with null
   * as its only argument.
   */
  static final TypeAdapter<CurrentOrderStatusDataBean> statusDataAdapter
      = new ParcelableAdapter<CurrentOrderStatusDataBean>(null);

  static final Parcelable.Creator<CurrentOrderStatus> CREATOR = new Parcelable.Creator<CurrentOrderStatus>() {
    public CurrentOrderStatus createFromParcel(Parcel source) {
      java.lang.String result;
      result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      CurrentOrderStatusDataBean statusData;
      statusData = PaperParcelCurrentOrderStatus.statusDataAdapter.readFromParcel(source);

      return new CurrentOrderStatus(result, statusData);
    }

    public CurrentOrderStatus[] newArray(int size) {
      return new CurrentOrderStatus[size];
    }
  };

  private PaperParcelCurrentOrderStatus() {
  }

  static void writeToParcel(CurrentOrderStatus value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // getPd supplies the slot that createFromParcel reads back as statusData, the second
    // constructor argument.
    PaperParcelCurrentOrderStatus.statusDataAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
