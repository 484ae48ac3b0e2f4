/*
 * Stores a ServicePhoneInfoPd as four strings in the fixed order DISTRICT, MEMBERORDER, ROLE_TYPE,
 * USER_ID, and CREATOR reads the same four slots back into the constructor. No field names are
 * stored, so the position of each call is the only thing that links a value to its field.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelServicePhoneInfoPd {
  static final Parcelable.Creator<ServicePhoneInfoPd> CREATOR =
      new Parcelable.Creator<ServicePhoneInfoPd>() {
        @Override
        public ServicePhoneInfoPd createFromParcel(Parcel parcel) {
          // All four fields are strings, so reordering one side would still read without error but
          // put values into the wrong fields.
          String DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String MEMBERORDER = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String ROLE_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new ServicePhoneInfoPd(DISTRICT, MEMBERORDER, ROLE_TYPE, USER_ID);
        }

        @Override
        public ServicePhoneInfoPd[] newArray(int size) {
          return new ServicePhoneInfoPd[size];
        }
      };

  private PaperParcelServicePhoneInfoPd() {}

  /**
   * Must stay in step with the read order in createFromParcel.
   */
  static void writeToParcel(ServicePhoneInfoPd value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBERORDER(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getROLE_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), parcel, flags);
  }
}
