/*
 * Converts an OrderTimeOutInfoDataBean to and from a Parcel in a fixed two-slot order: the nested
 * VOERTIMEMONEY object first, then the timeset_id string. writeToParcel produces that layout and
 * the CREATOR's readFromParcel consumes it before building the bean. Swapping the order on either
 * side alone would make the string reader start inside the nested object's bytes.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderTimeOutInfoDataBean {

    /**
     * Held as one static instance, so every read and write of the nested VOERTIMEMONEY goes
     * through the same Parcelable-based path.
     */
    static final TypeAdapter<VOERTIMEMONEY> voertimemoneyAdapter =
        new ParcelableAdapter<VOERTIMEMONEY>(null);


    private PaperParcelOrderTimeOutInfoDataBean() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderTimeOutInfoDataBean> CREATOR =
            new Parcelable.Creator<OrderTimeOutInfoDataBean>() {
                @Override public OrderTimeOutInfoDataBean createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                // Returns an array of nulls of the requested length, and filling it is left to the
                // caller.
                @Override public OrderTimeOutInfoDataBean[] newArray(int size) {
                    return createArray(size);
                }

                public OrderTimeOutInfoDataBean readFromParcel(Parcel source) {
                    VOERTIMEMONEY voertimemoney;
                    voertimemoney = voertimemoneyAdapter.readFromParcel(source);

                    String timeset_id;
                    timeset_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new OrderTimeOutInfoDataBean(voertimemoney, timeset_id);
                }

                public OrderTimeOutInfoDataBean[] createArray(int size) {
                    return new OrderTimeOutInfoDataBean[size];
                }
    };

    static void writeToParcel(OrderTimeOutInfoDataBean value, Parcel dest, int flags) {
        voertimemoneyAdapter.writeToParcel(value.getVOERTIMEMONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), dest, flags);
    }

}
