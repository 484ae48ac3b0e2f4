/*
 * Writes a City as its area id and name strings followed by its list of County entries, and
 * rebuilds it by reading those three values in the same order. The list is handled by
 * countyListAdapter, which applies countyAdapter to each County. CREATOR forwards platform
 * rebuilds to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'City'.
 *
 * @see City
 */
final class PaperParcelCity {
  /**
   * Declared ahead of countyListAdapter, which is built from this field when the class's static
   * fields are initialized.
   */
  static final TypeAdapter<County> countyAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<County>> countyListAdapter =
      new ListAdapter<>(countyAdapter);

  private PaperParcelCity() {}

  static final Parcelable.Creator<City> CREATOR
      = new Parcelable.Creator<City>() {
    @Override
    public City createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public City[] newArray(int size) {
      return new City[size];
    }
  };

  static void writeToParcel(City value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaName(), dest, flags);
    countyListAdapter.writeToParcel(value.getCounties(), dest, flags);
  }

  static City readFromParcel(Parcel source) {
    String areaId;
    String areaName;
    List<County> counties;

    areaId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    areaName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    // The list is read last, after both strings, matching the write order.
    counties = countyListAdapter.readFromParcel(source);

    City value = new City(areaId, areaName, counties);
    return value;
  }
}
