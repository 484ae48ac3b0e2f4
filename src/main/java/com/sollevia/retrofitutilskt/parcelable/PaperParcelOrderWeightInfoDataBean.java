/*
 * Writes an OrderWeightInfoDataBean to a Parcel as five strings, then a list of
 * OrderWeightInfoChild, then a final FULLNAME string, and reads it back in that order. The list
 * goes through a ListAdapter built on a per-element Parcelable adapter. writeToParcel and the
 * CREATOR's readFromParcel share this layout, and both use the same static adapters.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelOrderWeightInfoDataBean {

    /**
     * Element adapter for the list; in this class it is used only through childListAdapter.
     */
    static final TypeAdapter<OrderWeightInfoChild> childAdapter =
            new ParcelableAdapter<OrderWeightInfoChild>(null);

    /**
     * Built from childAdapter, so changing how a child is parcelled changes every list entry
     * written by this class.
     */
    static final TypeAdapter<List<OrderWeightInfoChild>> childListAdapter =
            new ListAdapter<OrderWeightInfoChild>(childAdapter);


    private PaperParcelOrderWeightInfoDataBean() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<OrderWeightInfoDataBean> CREATOR =
            new Parcelable.Creator<OrderWeightInfoDataBean>() {
                @Override public OrderWeightInfoDataBean createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public OrderWeightInfoDataBean[] newArray(int size) {
                    return createArray(size);
                }

                public OrderWeightInfoDataBean readFromParcel(Parcel source) {
                    String DISTRICT;
                    DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String CITY;
                    CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String DLSID;
                    DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String USER_TYPE;
                    USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String TYPEID;
                    TYPEID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    List<OrderWeightInfoChild> list;
                    // The list sits between TYPEID and FULLNAME. The list adapter must consume
                    // exactly what it wrote, otherwise FULLNAME is read from the wrong position.
                    list = childListAdapter.readFromParcel(source);

                    String FULLNAME;
                    FULLNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new OrderWeightInfoDataBean(DISTRICT, CITY, DLSID, USER_TYPE, TYPEID, list, FULLNAME);
                }

                public OrderWeightInfoDataBean[] createArray(int size) {
                    return new OrderWeightInfoDataBean[size];
                }
    };

    /**
     * Follows the same seven-slot sequence as readFromParcel: DISTRICT, CITY, DLSID, USER_TYPE,
     * TYPEID, list, FULLNAME.
     */
    static void writeToParcel(OrderWeightInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_TYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEID(), dest, flags);
        childListAdapter.writeToParcel(value.getList(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFULLNAME(), dest, flags);
    }

}
