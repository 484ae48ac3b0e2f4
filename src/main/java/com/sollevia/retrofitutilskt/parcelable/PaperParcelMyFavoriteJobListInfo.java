/*
 * Parcels a MyFavoriteJobListInfo as a status flag, a message string and a nested
 * MyFavoriteJobListInfoDataBean, in that order, and readFromParcel rebuilds it in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelMyFavoriteJobListInfo {
  /**
   * Adapter for the nested data object, created once and used by both readFromParcel and
   * writeToParcel.
   */
  static final TypeAdapter<MyFavoriteJobListInfoDataBean> beanParceler = new ParcelableAdapter<>(null);
  static final Parcelable.Creator<MyFavoriteJobListInfo> CREATOR =
      new Parcelable.Creator<MyFavoriteJobListInfo>() {
        @Override
        public MyFavoriteJobListInfo createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MyFavoriteJobListInfo[] newArray(int size) {
          return newTypedArray(size);
        }

        public MyFavoriteJobListInfo readFromParcel(Parcel source) {
          boolean temp_status;
          // writeToParcel stores true as 1 and false as 0, and this comparison turns 1 into true
          // and any other int into false.
          temp_status = (source.readInt() == 1);
          java.lang.String temp_message;
          temp_message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          MyFavoriteJobListInfoDataBean temp_data;
          // The nested bean is read in place from the same parcel, so its contents sit between
          // message and the end of this object's data.
          temp_data = beanParceler.readFromParcel(source);
          return new MyFavoriteJobListInfo(temp_status, temp_message, temp_data);
        }

        public MyFavoriteJobListInfo[] newTypedArray(int size) {
          return new MyFavoriteJobListInfo[size];
        }
      };

    /**
     * The order must match readFromParcel: status, then message, then data.
     */
    static void writeToParcel(MyFavoriteJobListInfo value, Parcel dest, int flags) {
    dest.writeInt(value.getStatus() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    beanParceler.writeToParcel(value.getData(), dest, flags);
  }

  private PaperParcelMyFavoriteJobListInfo() {
    // Non-instantiable
  }
}
