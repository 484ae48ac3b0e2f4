/*
 * Parcels a SnackbarInfo as a single string, its tip, which writeToParcel writes and CREATOR reads
 * back into the constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSnackbarInfo {
  static final Parcelable.Creator<SnackbarInfo> CREATOR =
      new Parcelable.Creator<SnackbarInfo>() {
        @Override
        public SnackbarInfo createFromParcel(Parcel parcel) {
          String tip = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new SnackbarInfo(tip);
        }

        // Returns an array of the requested size with every slot null, for callers that unpack
        // typed arrays.
        @Override
        public SnackbarInfo[] newArray(int size) {
          return new SnackbarInfo[size];
        }
      };

  private PaperParcelSnackbarInfo() {}

  static void writeToParcel(SnackbarInfo value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTip(), parcel, flags);
  }
}
