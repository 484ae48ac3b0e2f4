/*
 * Lets the nested count bean travel inside a Parcel: the CREATOR rebuilds it field by field and
 * writeToParcel flattens it, both following one fixed order with no field names in the Parcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Reads and writes WaitingOrdersCountInfoDataBean as three strings, then listCount as an int.
 */
final class PaperParcelWaitingOrdersCountInfoDataBean {

    static final Parcelable.Creator<WaitingOrdersCountInfoDataBean> CREATOR =
            new Parcelable.Creator<WaitingOrdersCountInfoDataBean>() {
                @Override
                public WaitingOrdersCountInfoDataBean createFromParcel(Parcel source) {
                    String DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // Read raw with no null marker, so writeToParcel must always write exactly one
                    // int here; 0 is an ordinary count.
                    int listCount = source.readInt();
                    return new WaitingOrdersCountInfoDataBean(DISTRICT, CITY, DLSID, listCount);
                }

                @Override
                public WaitingOrdersCountInfoDataBean[] newArray(int size) {
                    return new WaitingOrdersCountInfoDataBean[size];
                }
            };

    private PaperParcelWaitingOrdersCountInfoDataBean() {
    }

    /**
     * Writes in the order the CREATOR reads; a new field has to be added at the same position in
     * both.
     */
    static void writeToParcel(WaitingOrdersCountInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
        dest.writeInt(value.getListCount());
    }
}
