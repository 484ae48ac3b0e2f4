/*
 * Parcels a County as two strings, areaId then areaName. createFromParcel reads them back in that
 * order into the constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCounty {
  static final Parcelable.Creator<County> CREATOR = new Parcelable.Creator<County>() {
    public County createFromParcel(Parcel source) {
      java.lang.String areaId;
      areaId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String areaName;
      areaName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new County(areaId, areaName);
    }

    public County[] newArray(int size) {
      return new County[size];
    }
  };

  private PaperParcelCounty() {
  }

  static void writeToParcel(County value, Parcel dest, int flags) {
    // The order must match createFromParcel: the first string read becomes areaId and the second
    // becomes areaName.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaName(), dest, flags);
  }
}
