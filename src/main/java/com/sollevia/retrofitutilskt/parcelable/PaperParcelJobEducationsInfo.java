/*
 * Parcels a JobEducationsInfo as a status boolean, a message string and a nested
 * JobEducationsInfoDataBean. The boolean is stored as an int, 1 or 0, and the nested bean passes
 * through dataAdapter, a ParcelableAdapter. createFromParcel and writeToParcel handle the three
 * values in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelJobEducationsInfo {

    private PaperParcelJobEducationsInfo() {
    }

    /**
     * This static adapter is the only path for the nested JobEducationsInfoDataBean, both when
     * reading and when writing.
     */
    static final TypeAdapter<JobEducationsInfoDataBean> dataAdapter
            = new ParcelableAdapter<>(null);

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobEducationsInfo> CREATOR
            = new Parcelable.Creator<JobEducationsInfo>() {
        @Override
        public JobEducationsInfo createFromParcel(Parcel source) {
            boolean status;
            // Only an int of exactly 1 becomes true, matching the 1 that writeToParcel uses for a
            // true status.
            status = 1 == source.readInt();
            String message;
            message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            JobEducationsInfoDataBean data;
            // data is read last because writeToParcel writes it after message.
            data = dataAdapter.readFromParcel(source);
            return new JobEducationsInfo(status, message, data);
        }

        @Override
        public JobEducationsInfo[] newArray(int size) {
            return new JobEducationsInfo[size];
        }
    };

    static void writeToParcel(JobEducationsInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        dataAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
