/*
 * Writes a Province to a Parcel as areaId, areaName and then its list of City values, and reads
 * the same three slots back to call the constructor. The list goes through a ListAdapter built on
 * a City ParcelableAdapter, and both are held in static fields shared by the reader and the
 * writer.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelProvince {

    static final TypeAdapter<City> cityAdapter =
            new ParcelableAdapter<City>(null);

    /**
     * Built from cityAdapter, so each City in the list is parcelled however cityAdapter does it.
     */
    static final TypeAdapter<List<City>> cityListAdapter =
            new ListAdapter<City>(cityAdapter);


    private PaperParcelProvince() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<Province> CREATOR =
            new Parcelable.Creator<Province>() {
                @Override public Province createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public Province[] newArray(int size) {
                    return createArray(size);
                }

                public Province readFromParcel(Parcel source) {
                    String areaId;
                    areaId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String areaName;
                    areaName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    List<City> cities;
                    // The cities list is the last slot, so it is read only after both strings have
                    // been consumed.
                    cities = cityListAdapter.readFromParcel(source);

                    return new Province(areaId, areaName, cities);
                }

                public Province[] createArray(int size) {
                    return new Province[size];
                }
    };

    /**
     * Strings come first, then the list, mirroring readFromParcel.
     */
    static void writeToParcel(Province value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAreaName(), dest, flags);
        cityListAdapter.writeToParcel(value.getCities(), dest, flags);
    }

}
