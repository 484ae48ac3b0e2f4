/*
 * Moves an OrderWeightInfo through a Parcel as the result string followed by the nested
 * OrderWeightInfoDataBean. The CREATOR reads those two slots in the same order and passes them to
 * the constructor, so writeToParcel and readFromParcel must change together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderWeightInfo {

    /**
     * The nested bean is written and read through its own Parcelable handling, not field by field
     * here.
     */
    static final TypeAdapter<OrderWeightInfoDataBean> dataBeanAdapter =
            new ParcelableAdapter<OrderWeightInfoDataBean>(null);


    private PaperParcelOrderWeightInfo() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderWeightInfo> CREATOR =
            new Parcelable.Creator<OrderWeightInfo>() {
                @Override public OrderWeightInfo createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public OrderWeightInfo[] newArray(int size) {
                    return createArray(size);
                }

                public OrderWeightInfo readFromParcel(Parcel source) {
                    String result;
                    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    OrderWeightInfoDataBean pd;
                    pd = dataBeanAdapter.readFromParcel(source);

                    return new OrderWeightInfo(result, pd);
                }

                public OrderWeightInfo[] createArray(int size) {
                    return new OrderWeightInfo[size];
                }
    };

    /**
     * value must not be null, since getResult is called on it before any bytes are written.
     */
    static void writeToParcel(OrderWeightInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
    }

}
