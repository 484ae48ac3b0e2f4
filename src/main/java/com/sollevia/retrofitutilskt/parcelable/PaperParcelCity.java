package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'City'.
 *
 * @see City
 */
final class PaperParcelCity {
  static final a_2<County> countyAdapter =
      new b<>(null);

  /**
   * Wraps countyAdapter, which is declared above and therefore already initialised. Reversing the
   * two declarations would hand the list adapter null.
   */
  static final a_2<List<County>> countyListAdapter =
      new a<>(countyAdapter);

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
    c.x.a(value.getAreaId(), dest, flags);
    c.x.a(value.getAreaName(), dest, flags);
    // The counties list follows the two strings, so readFromParcel must read areaId, areaName,
    // then counties.
    countyListAdapter.a(value.getCounties(), dest, flags);
  }

  static City readFromParcel(Parcel source) {
    String areaId;
    String areaName;
    List<County> counties;

    areaId = c.x.a(source);
    areaName = c.x.a(source);
    counties = countyListAdapter.a(source);

    City value = new City(areaId, areaName, counties);
    return value;
  }
}
