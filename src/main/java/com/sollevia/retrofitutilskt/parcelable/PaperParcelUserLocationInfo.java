/*
 * Parcels a location record as four strings, two point values, a district and a creation time,
 * written and read back in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserLocationInfo {
  static final Parcelable.Creator<UserLocationInfo> CREATOR = new Parcelable.Creator<UserLocationInfo>() {
    @Override
    public UserLocationInfo createFromParcel(Parcel source) {
      // The point values stay strings on both sides and are never parsed, so the text written is
      // the text read back.
      String pOINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pOINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String dISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String cREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The four arguments follow the read order, which the constructor's parameters must match.
      UserLocationInfo target = new UserLocationInfo(pOINT_X, pOINT_Y, dISTRICT, cREATE_TIME);
      return target;
    }

    @Override
    public UserLocationInfo[] newArray(int size) {
      return new UserLocationInfo[size];
    }
  };

  private PaperParcelUserLocationInfo() {
  }

  /**
   * The write order must mirror the four reads in createFromParcel.
   */
  static void writeToParcel(UserLocationInfo target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOINT_X(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOINT_Y(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDISTRICT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_TIME(), dest, flags);
  }
}
