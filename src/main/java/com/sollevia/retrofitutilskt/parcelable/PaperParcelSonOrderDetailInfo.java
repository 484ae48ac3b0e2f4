/*
 * Parcels a SonOrderDetailInfo as a result string followed by three nested objects: a
 * SonOrderDetailInfoDataBean, a Pd4addr and an Order. Each nested object goes through its own
 * ParcelableAdapter field, so that type's Parcelable form defines its inner layout, while this
 * class fixes only the order of the four slots. writeToParcel and CREATOR.createFromParcel must go
 * through those slots in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSonOrderDetailInfo {
  static final TypeAdapter<SonOrderDetailInfoDataBean> sonOrderDetailInfoDataBeanAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Pd4addr> pd4addrAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<Order> orderAdapter =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<SonOrderDetailInfo> CREATOR =
      new Parcelable.Creator<SonOrderDetailInfo>() {
        @Override
        public SonOrderDetailInfo createFromParcel(Parcel parcel) {
          // Reads the result string first, then the three nested objects in the order they were
          // written.
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          SonOrderDetailInfoDataBean pd = sonOrderDetailInfoDataBeanAdapter.readFromParcel(parcel);
          Pd4addr pd4addr = pd4addrAdapter.readFromParcel(parcel);
          Order order = orderAdapter.readFromParcel(parcel);
          return new SonOrderDetailInfo(result, pd, pd4addr, order);
        }

        @Override
        public SonOrderDetailInfo[] newArray(int size) {
          return new SonOrderDetailInfo[size];
        }
      };

  /**
   * Only static members live here, so the constructor is private and the class is never
   * instantiated.
   */
  private PaperParcelSonOrderDetailInfo() {}

  static void writeToParcel(SonOrderDetailInfo value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    sonOrderDetailInfoDataBeanAdapter.writeToParcel(value.getPd(), parcel, flags);
    pd4addrAdapter.writeToParcel(value.getPd4addr(), parcel, flags);
    orderAdapter.writeToParcel(value.getOrder(), parcel, flags);
  }
}
