/*
 * Turns an OrderTimeOutInfo2 into a Parcel and back. The static writeToParcel writes the result
 * string and then the nested OrderTimeOutInfoDataBean2, and the CREATOR reads them back in that
 * same order to call the two-argument constructor. A Parcel carries no field names, so the
 * sequence in writeToParcel and readFromParcel must stay identical.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderTimeOutInfo2 {

    /**
     * Hands the nested pd value to that type's own Parcelable handling, and is shared by the
     * reader and the writer.
     */
    static final TypeAdapter<OrderTimeOutInfoDataBean2> dataBean2Adapter =
            new ParcelableAdapter<OrderTimeOutInfoDataBean2>(null);


    private PaperParcelOrderTimeOutInfo2() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderTimeOutInfo2> CREATOR =
            new Parcelable.Creator<OrderTimeOutInfo2>() {
                @Override public OrderTimeOutInfo2 createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public OrderTimeOutInfo2[] newArray(int size) {
                    return createArray(size);
                }

                public OrderTimeOutInfo2 readFromParcel(Parcel source) {
                    String result;
                    // Read first because writeToParcel emits the result string before pd.
                    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    OrderTimeOutInfoDataBean2 pd;
                    pd = dataBean2Adapter.readFromParcel(source);

                    return new OrderTimeOutInfo2(result, pd);
                }

                public OrderTimeOutInfo2[] createArray(int size) {
                    return new OrderTimeOutInfo2[size];
                }
    };

    static void writeToParcel(OrderTimeOutInfo2 value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        dataBean2Adapter.writeToParcel(value.getPd(), dest, flags);
    }

}
