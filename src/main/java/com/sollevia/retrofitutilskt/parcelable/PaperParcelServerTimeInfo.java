/*
 * Writes a ServerTimeInfo as two strings, result then currentTime, and CREATOR reads them back by
 * position into the constructor. Both fields have the same type, so the parcel cannot detect a
 * swap, and the order in writeToParcel and createFromParcel must stay identical.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelServerTimeInfo {
  static final Parcelable.Creator<ServerTimeInfo> CREATOR =
      new Parcelable.Creator<ServerTimeInfo>() {
        @Override
        public ServerTimeInfo createFromParcel(Parcel parcel) {
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String currentTime = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new ServerTimeInfo(result, currentTime);
        }

        @Override
        public ServerTimeInfo[] newArray(int size) {
          return new ServerTimeInfo[size];
        }
      };

  private PaperParcelServerTimeInfo() {}

  static void writeToParcel(ServerTimeInfo value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCurrentTime(), parcel, flags);
  }
}
