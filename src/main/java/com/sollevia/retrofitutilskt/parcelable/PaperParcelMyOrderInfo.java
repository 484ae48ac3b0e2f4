/*
 * Parcels a MyOrderInfo as a result string followed by a nested MyOrderInfoDataBean, and
 * readFromParcel reads them back in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelMyOrderInfo {
  /**
   * Adapter for the nested pd object, created once and shared by reads and writes.
   */
  static final TypeAdapter<MyOrderInfoDataBean> beanParceler = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<MyOrderInfo> CREATOR =
      new Parcelable.Creator<MyOrderInfo>() {
        @Override
        public MyOrderInfo createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MyOrderInfo[] newArray(int size) {
          return newTypedArray(size);
        }

        public MyOrderInfo readFromParcel(Parcel source) {
          java.lang.String temp_result;
          temp_result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          MyOrderInfoDataBean temp_pd;
          // pd is read with no nullable wrapper, which matches the bare write in writeToParcel.
          temp_pd = beanParceler.readFromParcel(source);
          return new MyOrderInfo(temp_result, temp_pd);
        }

        public MyOrderInfo[] newTypedArray(int size) {
          return new MyOrderInfo[size];
        }
      };

    /**
     * result is written before pd, the order readFromParcel expects.
     */
    static void writeToParcel(MyOrderInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    beanParceler.writeToParcel(value.getPd(), dest, flags);
  }

  private PaperParcelMyOrderInfo() {
    // Non-instantiable
  }
}
