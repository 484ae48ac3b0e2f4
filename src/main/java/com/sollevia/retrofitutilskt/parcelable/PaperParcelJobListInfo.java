/*
 * Moves a JobListInfo through a Parcel as a status flag, a message string and a list of
 * JobListInfoDataBean. The list goes through listAdapter, which wraps the per-element
 * dataBeanAdapter. Both CREATOR and writeToParcel use these same static adapters in the same field
 * order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobListInfo {

    static final TypeAdapter<JobListInfoDataBean> dataBeanAdapter =
            new ParcelableAdapter<JobListInfoDataBean>(null);

    /**
     * Static fields initialize in the order written, so dataBeanAdapter must stay above this line.
     * If it were moved below, it would still be null when handed to the ListAdapter.
     */
    static final TypeAdapter<List<JobListInfoDataBean>> listAdapter =
            new ListAdapter<JobListInfoDataBean>(dataBeanAdapter);

    static final Parcelable.Creator<JobListInfo> CREATOR =
            new Parcelable.Creator<JobListInfo>() {
                @Override
                public JobListInfo createFromParcel(Parcel source) {
                    boolean status = source.readInt() == 1;
                    String message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    List<JobListInfoDataBean> data = PaperParcelJobListInfo.listAdapter.readFromParcel(source);
                    return new JobListInfo(status, message, data);
                }

                @Override
                public JobListInfo[] newArray(int size) {
                    return new JobListInfo[size];
                }
            };

    private PaperParcelJobListInfo() {
    }

    static void writeToParcel(JobListInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        listAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
