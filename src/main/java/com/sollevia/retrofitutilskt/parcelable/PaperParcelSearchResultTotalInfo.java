/*
 * Flattens a SearchResultTotalInfo into a parcel as a status flag, a message string and a nested
 * SearchResultTotalInfoDataBean, and restores it through CREATOR in the same sequence. The nested
 * bean goes through a ParcelableAdapter field, so that type's own Parcelable form decides its
 * layout.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelSearchResultTotalInfo {
  static final TypeAdapter<SearchResultTotalInfoDataBean> searchResultTotalInfoDataBeanAdapter =
      new ParcelableAdapter<>(null);

  static final Parcelable.Creator<SearchResultTotalInfo> CREATOR =
      new Parcelable.Creator<SearchResultTotalInfo>() {
        @Override
        public SearchResultTotalInfo createFromParcel(Parcel parcel) {
          // The boolean is stored as an int: writeToParcel stores 1 for true and 0 for false, and
          // only 1 becomes true here, so any other int read yields false.
          boolean status = parcel.readInt() == 1;
          String message = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          SearchResultTotalInfoDataBean data = searchResultTotalInfoDataBeanAdapter.readFromParcel(parcel);
          return new SearchResultTotalInfo(status, message, data);
        }

        @Override
        public SearchResultTotalInfo[] newArray(int size) {
          return new SearchResultTotalInfo[size];
        }
      };

  private PaperParcelSearchResultTotalInfo() {}

  static void writeToParcel(SearchResultTotalInfo value, Parcel parcel, int flags) {
    // Encodes the flag as 1 or 0 to match the readInt comparison in createFromParcel.
    parcel.writeInt((value.getStatus()) ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), parcel, flags);
    searchResultTotalInfoDataBeanAdapter.writeToParcel(value.getData(), parcel, flags);
  }
}
