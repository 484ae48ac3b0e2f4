/*
 * Turns a LocationInfo into Parcel data and back as four strings (latitude, longitude, adCode and
 * address) followed by an int index. writeToParcel and CREATOR handle the five values in the same
 * order, so a change in one must be made in the other.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLocationInfo {

    static final Parcelable.Creator<LocationInfo> CREATOR =
            new Parcelable.Creator<LocationInfo>() {
                @Override
                public LocationInfo createFromParcel(Parcel source) {
                    // Latitude and longitude travel as strings, not numbers, so they come back as
                    // the exact text that was written.
                    String latitude = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String longitude = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String adCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String address = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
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

    static void writeToParcel(LocationInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLatitude(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLongitude(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAdCode(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
        // index is the only int and comes last, so it is read after all four strings.
        dest.writeInt(value.getIndex());
    }
}
