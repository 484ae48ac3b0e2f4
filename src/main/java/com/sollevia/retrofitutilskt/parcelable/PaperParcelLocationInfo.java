package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Reads and writes LocationInfo as four strings, then index as an int.
 */
final class PaperParcelLocationInfo {

    static final Parcelable.Creator<LocationInfo> CREATOR =
            new Parcelable.Creator<LocationInfo>() {
                @Override
                public LocationInfo createFromParcel(Parcel source) {
                    // Latitude and longitude are both strings, so swapping them here or in
                    // writeToParcel goes unnoticed at runtime.
                    String latitude = c.x.a(source);
                    String longitude = c.x.a(source);
                    String adCode = c.x.a(source);
                    String address = c.x.a(source);
                    int index = source.readInt();
                    return new LocationInfo(latitude, longitude, adCode, address, index);
                }

                @Override
                public LocationInfo[] newArray(int size) {
                    return new LocationInfo[size];
                }
            };

    private PaperParcelLocationInfo() {
    }

    /**
     * Keep in step with createFromParcel, since position is the only link between the two.
     */
    static void writeToParcel(LocationInfo value, Parcel dest, int flags) {
        c.x.a(value.getLatitude(), dest, flags);
        c.x.a(value.getLongitude(), dest, flags);
        c.x.a(value.getAdCode(), dest, flags);
        c.x.a(value.getAddress(), dest, flags);
        dest.writeInt(value.getIndex());
    }
}
