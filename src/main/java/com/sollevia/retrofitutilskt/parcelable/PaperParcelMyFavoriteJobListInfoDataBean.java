/*
 * Parcels a MyFavoriteJobListInfoDataBean as a list of MyFavoriteJobListInfoDataBeanResult, a
 * newestDate string and a count int. The list's elements go through resultParceler, which
 * resultListParceler wraps, and readFromParcel reads the three values back in the order
 * writeToParcel wrote them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelMyFavoriteJobListInfoDataBean {
  /**
   * Per-element adapter to which resultListParceler delegates each list item.
   */
  static final TypeAdapter<MyFavoriteJobListInfoDataBeanResult> resultParceler = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<MyFavoriteJobListInfoDataBeanResult>> resultListParceler = new ListAdapter(resultParceler);
  static final Parcelable.Creator<MyFavoriteJobListInfoDataBean> CREATOR =
      new Parcelable.Creator<MyFavoriteJobListInfoDataBean>() {
        @Override
        public MyFavoriteJobListInfoDataBean createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MyFavoriteJobListInfoDataBean[] newArray(int size) {
          return newTypedArray(size);
        }

        public MyFavoriteJobListInfoDataBean readFromParcel(Parcel source) {
          List<MyFavoriteJobListInfoDataBeanResult> temp_result;
          // The list comes first, so all of its elements must be read before newestDate can be
          // reached.
          temp_result = resultListParceler.readFromParcel(source);
          java.lang.String temp_newestDate;
          temp_newestDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          int temp_count;
          // count is a raw int, written and read without an adapter. It is stored as given and is
          // not checked against the list's size.
          temp_count = source.readInt();
          return new MyFavoriteJobListInfoDataBean(temp_result, temp_newestDate, temp_count);
        }

        public MyFavoriteJobListInfoDataBean[] newTypedArray(int size) {
          return new MyFavoriteJobListInfoDataBean[size];
        }
      };

    /**
     * The writes run result, newestDate, count, the same order readFromParcel uses.
     */
    static void writeToParcel(MyFavoriteJobListInfoDataBean value, Parcel dest, int flags) {
    resultListParceler.writeToParcel(value.getResult(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNewestDate(), dest, flags);
    dest.writeInt(value.getCount());
  }

  private PaperParcelMyFavoriteJobListInfoDataBean() {
    // Non-instantiable
  }
}
