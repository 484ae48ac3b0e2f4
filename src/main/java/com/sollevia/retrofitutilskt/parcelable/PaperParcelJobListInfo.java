package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelJobListInfo {

    static final a_2<JobListInfoDataBean> dataBeanAdapter =
            new b<JobListInfoDataBean>(null);

    /**
     * Built from dataBeanAdapter, which must stay declared above it. Static fields initialise in
     * textual order, so a later declaration would still be null here.
     */
    static final a_2<List<JobListInfoDataBean>> listAdapter =
            new a<JobListInfoDataBean>(dataBeanAdapter);

    static final Parcelable.Creator<JobListInfo> CREATOR =
            new Parcelable.Creator<JobListInfo>() {
                @Override
                public JobListInfo createFromParcel(Parcel source) {
                    // Status is 1 for true, and any other int reads as false.
                    boolean status = source.readInt() == 1;
                    String message = c.x.a(source);
                    List<JobListInfoDataBean> data = PaperParcelJobListInfo.listAdapter.a(source);
                    return new JobListInfo(status, message, data);
                }

                @Override
                public JobListInfo[] newArray(int size) {
                    return new JobListInfo[size];
                }
            };

    private PaperParcelJobListInfo() {
    }

    /**
     * The order status, message, data is also the read order.
     */
    static void writeToParcel(JobListInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        c.x.a(value.getMessage(), dest, flags);
        listAdapter.a(value.getData(), dest, flags);
    }
}
