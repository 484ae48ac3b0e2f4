/*
 * Parcels a StsToken as five strings in the order Secret, RequestId, Expiration, Token, Id.
 * writeToParcel and CREATOR.createFromParcel must keep that order because the parcel holds only
 * the values. Expiration is carried as a string and is not parsed or checked here.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelStsToken {
  static final Parcelable.Creator<StsToken> CREATOR =
      new Parcelable.Creator<StsToken>() {
        @Override
        public StsToken createFromParcel(Parcel parcel) {
          // The local names mirror the constructor's parameters; only their position in the read
          // sequence ties them to the getters used in writeToParcel.
          String Secret = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String RequestId = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String Expiration = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String Token = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String Id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new StsToken(Secret, RequestId, Expiration, Token, Id);
        }

        @Override
        public StsToken[] newArray(int size) {
          return new StsToken[size];
        }
      };

  private PaperParcelStsToken() {}

  /**
   * Five string writes, matching the five reads in createFromParcel one for one.
   */
  static void writeToParcel(StsToken value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSecret(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRequestId(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExpiration(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getToken(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getId(), parcel, flags);
  }
}
