/*
 * Writes a SearchJobListHead as two ints followed by a string, and CREATOR reads the same three
 * slots back in the same order into the constructor. The parcel stores no field names, so both
 * methods must keep the same order and types.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSearchJobListHead {
  static final Parcelable.Creator<SearchJobListHead> CREATOR =
      new Parcelable.Creator<SearchJobListHead>() {
        @Override
        public SearchJobListHead createFromParcel(Parcel parcel) {
          // The two ints are read before the string, mirroring the writeInt calls in
          // writeToParcel.
          int mSearchTotal = parcel.readInt();
          int mSearchType = parcel.readInt();
          String mSearchLastDesc = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new SearchJobListHead(mSearchTotal, mSearchType, mSearchLastDesc);
        }

        @Override
        public SearchJobListHead[] newArray(int size) {
          return new SearchJobListHead[size];
        }
      };

  private PaperParcelSearchJobListHead() {}

  static void writeToParcel(SearchJobListHead value, Parcel parcel, int flags) {
    parcel.writeInt(value.getMSearchTotal());
    parcel.writeInt(value.getMSearchType());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMSearchLastDesc(), parcel, flags);
  }
}
