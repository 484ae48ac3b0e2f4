/*
 * Parcels a JobDetailInfo as a status boolean, a message string and a nested
 * JobDetailInfoDataBean, in that order. The boolean is stored as an int of 1 or 0, and the nested
 * bean goes through dataAdapter, a ParcelableAdapter. createFromParcel reads the three values back
 * in the sequence writeToParcel wrote them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelJobDetailInfo {

    private PaperParcelJobDetailInfo() {
    }

    /**
     * A single static adapter handles the nested JobDetailInfoDataBean for both reading and
     * writing.
     */
    static final TypeAdapter<JobDetailInfoDataBean> dataAdapter
            = new ParcelableAdapter<>(null);

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobDetailInfo> CREATOR
            = new Parcelable.Creator<JobDetailInfo>() {
        @Override
        public JobDetailInfo createFromParcel(Parcel source) {
            boolean status;
            // status is written as 1 for true and 0 for false, and only 1 reads back as true.
            status = 1 == source.readInt();
            String message;
            message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            JobDetailInfoDataBean data;
            // The nested bean is read last, after message, matching its position in writeToParcel.
            data = dataAdapter.readFromParcel(source);
            return new JobDetailInfo(status, message, data);
        }

        @Override
        public JobDetailInfo[] newArray(int size) {
            return new JobDetailInfo[size];
        }
    };

    static void writeToParcel(JobDetailInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        dataAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
