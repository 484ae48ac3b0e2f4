/*
 * Converts AddressInfo to and from a Parcel: writeToParcel and the CREATOR walk the same five
 * fields in the same order and must stay in step, because a Parcel stores no field names and one
 * mismatch shifts every later read.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Reads and writes AddressInfo as two strings, the flag as an int, then the two doubles.
 */
final class PaperParcelAddressInfo {

    static final Parcelable.Creator<AddressInfo> CREATOR =
            new Parcelable.Creator<AddressInfo>() {
                @Override
                public AddressInfo createFromParcel(Parcel source) {
                    String title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String snippet = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // Only exactly 1 reads back as true, matching the 1 or 0 that writeToParcel
                    // stores.
                    boolean isCurrent = source.readInt() == 1;
                    double latitude = source.readDouble();
                    double longitude = source.readDouble();
                    return new AddressInfo(title, snippet, isCurrent, latitude, longitude);
                }

                @Override
                public AddressInfo[] newArray(int size) {
                    return new AddressInfo[size];
                }
            };

    private PaperParcelAddressInfo() {
    }

    /**
     * flags is passed unchanged to the string adapter; the other fields are written directly.
     */
    static void writeToParcel(AddressInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSnippet(), dest, flags);
        dest.writeInt(value.isCurrent() ? 1 : 0);
        dest.writeDouble(value.getLatitude());
        dest.writeDouble(value.getLongitude());
    }
}
