/*
 * Parcels a TodayIncomeInfo as a result string followed by a nested TodayIncomeInfoDataBean, and
 * CREATOR reads them back in the same order. The nested bean is handled by a ParcelableAdapter
 * field, so its long field layout is kept in that type's own Parcelable code.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelTodayIncomeInfo {
  static final TypeAdapter<TodayIncomeInfoDataBean> todayIncomeInfoDataBeanAdapter =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<TodayIncomeInfo> CREATOR =
      new Parcelable.Creator<TodayIncomeInfo>() {
        @Override
        public TodayIncomeInfo createFromParcel(Parcel parcel) {
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // The nested bean comes second, after the result string, matching writeToParcel.
          TodayIncomeInfoDataBean pd = todayIncomeInfoDataBeanAdapter.readFromParcel(parcel);
          return new TodayIncomeInfo(result, pd);
        }

        @Override
        public TodayIncomeInfo[] newArray(int size) {
          return new TodayIncomeInfo[size];
        }
      };

  private PaperParcelTodayIncomeInfo() {}

  static void writeToParcel(TodayIncomeInfo value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    todayIncomeInfoDataBeanAdapter.writeToParcel(value.getPd(), parcel, flags);
  }
}
