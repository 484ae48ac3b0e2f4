/*
 * Parcels a PushOrderInfo as a single ORDER_ID string, written by writeToParcel and read back by
 * the CREATOR to build it with the one-argument constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPushOrderInfo {


    private PaperParcelPushOrderInfo() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<PushOrderInfo> CREATOR =
            new Parcelable.Creator<PushOrderInfo>() {
                @Override public PushOrderInfo createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public PushOrderInfo[] newArray(int size) {
                    return createArray(size);
                }

                // With only one slot there is no ordering to keep, but any added field must sit in
                // the same position on both sides.
                public PushOrderInfo readFromParcel(Parcel source) {
                    String ORDER_ID;
                    ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new PushOrderInfo(ORDER_ID);
                }

                public PushOrderInfo[] createArray(int size) {
                    return new PushOrderInfo[size];
                }
    };

    static void writeToParcel(PushOrderInfo value, Parcel dest, int flags) {
        // value must not be null, since getORDER_ID is called on it.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    }

}
