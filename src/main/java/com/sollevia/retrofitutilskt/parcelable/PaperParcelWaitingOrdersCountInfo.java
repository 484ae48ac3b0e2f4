/*
 * Converts WaitingOrdersCountInfo to and from a Parcel: result goes first as a string, then the
 * nested bean through one shared adapter, and reads follow the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Reads and writes WaitingOrdersCountInfo as result, then pd through its own CREATOR.
 */
final class PaperParcelWaitingOrdersCountInfo {

    /**
     * Built once and shared by the CREATOR and writeToParcel, so the nested bean is encoded and
     * decoded the same way.
     */
    static final TypeAdapter<WaitingOrdersCountInfoDataBean> pdAdapter =
            new ParcelableAdapter<WaitingOrdersCountInfoDataBean>(null);

    static final Parcelable.Creator<WaitingOrdersCountInfo> CREATOR =
            new Parcelable.Creator<WaitingOrdersCountInfo>() {
                @Override
                public WaitingOrdersCountInfo createFromParcel(Parcel source) {
                    String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // Must come after result because writeToParcel puts result first; swapping
                    // either side alone misreads both fields.
                    WaitingOrdersCountInfoDataBean pd = PaperParcelWaitingOrdersCountInfo.pdAdapter.readFromParcel(source);
                    return new WaitingOrdersCountInfo(result, pd);
                }

                @Override
                public WaitingOrdersCountInfo[] newArray(int size) {
                    return new WaitingOrdersCountInfo[size];
                }
            };

    private PaperParcelWaitingOrdersCountInfo() {
    }

    static void writeToParcel(WaitingOrdersCountInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        pdAdapter.writeToParcel(value.getPd(), dest, flags);
    }
}
