/*
 * Serializes OrderTimeOutInfoDataBean2 into a Parcel as nine positional slots: DISTRICT, CITY,
 * USER_TYPE, the nested VOERTIMEMONEY2, BONUS, MODEL, the nested OVERTIME, FULLNAME and
 * TIMESET_ID. writeToParcel emits them in that sequence, and the CREATOR reads them back in the
 * same sequence before calling the nine-argument constructor. Strings go through the shared string
 * adapter, while the two nested objects go through per-type Parcelable adapters held as static
 * fields.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderTimeOutInfoDataBean2 {

    /**
     * Handles only the VOERTIMEMONEY slot, the fourth value in the layout.
     */
    static final TypeAdapter<VOERTIMEMONEY2> voertimemoneyAdapter =
            new ParcelableAdapter<VOERTIMEMONEY2>(null);

    /**
     * Handles only the OVERTIME slot, the seventh value in the layout.
     */
    static final TypeAdapter<OVERTIME> overtimeAdapter =
            new ParcelableAdapter<OVERTIME>(null);


    private PaperParcelOrderTimeOutInfoDataBean2() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderTimeOutInfoDataBean2> CREATOR =
            new Parcelable.Creator<OrderTimeOutInfoDataBean2>() {
                @Override public OrderTimeOutInfoDataBean2 createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public OrderTimeOutInfoDataBean2[] newArray(int size) {
                    return createArray(size);
                }

                // Each local is read in exactly the order writeToParcel writes it. A new field
                // must be added at the same position in both methods, or every later read lands on
                // the wrong bytes: for example, BONUS would be read from where VOERTIMEMONEY was
                // written.
                public OrderTimeOutInfoDataBean2 readFromParcel(Parcel source) {
                    String DISTRICT;
                    DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String CITY;
                    CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String USER_TYPE;
                    USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    VOERTIMEMONEY2 VOERTIMEMONEY;
                    VOERTIMEMONEY = voertimemoneyAdapter.readFromParcel(source);

                    String BONUS;
                    BONUS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String MODEL;
                    MODEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    OVERTIME OVERTIME;
                    OVERTIME = overtimeAdapter.readFromParcel(source);

                    String FULLNAME;
                    FULLNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String TIMESET_ID;
                    TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    // These argument positions are the constructor's, and here they match the
                    // parcel order.
                    return new OrderTimeOutInfoDataBean2(DISTRICT, CITY, USER_TYPE, VOERTIMEMONEY, BONUS, MODEL, OVERTIME, FULLNAME, TIMESET_ID);
                }

                public OrderTimeOutInfoDataBean2[] createArray(int size) {
                    return new OrderTimeOutInfoDataBean2[size];
                }
    };

    /**
     * Requires a non-null value, since getDISTRICT is called on it before anything is written.
     */
    static void writeToParcel(OrderTimeOutInfoDataBean2 value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_TYPE(), dest, flags);
        voertimemoneyAdapter.writeToParcel(value.getVOERTIMEMONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBONUS(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODEL(), dest, flags);
        overtimeAdapter.writeToParcel(value.getOVERTIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFULLNAME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), dest, flags);
    }

}
