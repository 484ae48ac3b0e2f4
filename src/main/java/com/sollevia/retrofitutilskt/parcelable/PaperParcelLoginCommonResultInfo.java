/*
 * Converts a LoginCommonResultInfo to and from an Android Parcel. writeToParcel writes status,
 * message and data in that order, and the CREATOR's readFromParcel reads them back in the same
 * order before passing them to the constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLoginCommonResultInfo {
  /**
   * Android calls createFromParcel to rebuild a value and newArray to allocate arrays, and both
   * forward to the helper methods inside this anonymous Creator.
   */
  static final Parcelable.Creator<LoginCommonResultInfo> CREATOR =
      new Parcelable.Creator<LoginCommonResultInfo>() {
        @Override
        public LoginCommonResultInfo createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public LoginCommonResultInfo[] newArray(int size) {
          return newTypedArray(size);
        }

        public LoginCommonResultInfo readFromParcel(Parcel source) {
          boolean temp_status;
          // status is stored as an int, so writeToParcel's 1 reads back as true and its 0 as
          // false; any other int would also read as false.
          temp_status = (source.readInt() == 1);
          java.lang.String temp_message;
          temp_message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_data;
          temp_data = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new LoginCommonResultInfo(temp_status, temp_message, temp_data);
        }

        public LoginCommonResultInfo[] newTypedArray(int size) {
          return new LoginCommonResultInfo[size];
        }
      };

    /**
     * A Parcel holds values back to back with no names, so these three writes must stay in
     * readFromParcel's order. Writing data before message would swap the two strings when they are
     * read back.
     */
    static void writeToParcel(LoginCommonResultInfo value, Parcel dest, int flags) {
    dest.writeInt(value.getStatus() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getData(), dest, flags);
  }

  private PaperParcelLoginCommonResultInfo() {
    // Non-instantiable
  }
}
