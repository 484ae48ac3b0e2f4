/*
 * Flattens an OrderWeightInfoChild into eight positional Parcel slots, seven strings followed by
 * one int, and rebuilds it from the same slots. writeToParcel fixes the layout, and the CREATOR's
 * readFromParcel mirrors it step for step before calling the eight-argument constructor. No
 * adapter fields are needed, because every field is either a String or an int.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderWeightInfoChild {


    private PaperParcelOrderWeightInfoChild() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderWeightInfoChild> CREATOR =
            new Parcelable.Creator<OrderWeightInfoChild>() {
                @Override public OrderWeightInfoChild createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public OrderWeightInfoChild[] newArray(int size) {
                    return createArray(size);
                }

                // The seven strings come first in the fixed order CREAT_TIME, MONEY, CHANGE_TIME,
                // CHANGE_USER_ID, TYPEID, OVERWEIGHT_ID, USER_ID, matching the writes one for one.
                public OrderWeightInfoChild readFromParcel(Parcel source) {
                    String CREAT_TIME;
                    CREAT_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String MONEY;
                    MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String CHANGE_TIME;
                    CHANGE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String CHANGE_USER_ID;
                    CHANGE_USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String TYPEID;
                    TYPEID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String OVERWEIGHT_ID;
                    OVERWEIGHT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String USER_ID;
                    USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    int VIP;
                    // VIP is a raw int written with writeInt after all seven strings, so it must
                    // stay the last read; reading it earlier would take string data as the number.
                    VIP = source.readInt();

                    return new OrderWeightInfoChild(CREAT_TIME, MONEY, CHANGE_TIME, CHANGE_USER_ID, TYPEID, OVERWEIGHT_ID, USER_ID, VIP);
                }

                public OrderWeightInfoChild[] createArray(int size) {
                    return new OrderWeightInfoChild[size];
                }
    };

    static void writeToParcel(OrderWeightInfoChild value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREAT_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANGE_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANGE_USER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOVERWEIGHT_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
        // Any int value round-trips unchanged through writeInt and readInt, including zero and
        // negatives.
        dest.writeInt(value.getVIP());
    }

}
