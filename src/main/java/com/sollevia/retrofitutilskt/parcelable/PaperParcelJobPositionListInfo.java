/*
 * Moves a JobPositionListInfo through a Parcel as a status flag, a message string and a list of
 * strings. writeToParcel and CREATOR handle the three fields in the same order, and the list
 * passes through positionsAdapter in both directions.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobPositionListInfo {

    /**
     * Elements go through STRING_ADAPTER, the same object that handles message.
     */
    static final TypeAdapter<List<String>> positionsAdapter =
            new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);

    static final Parcelable.Creator<JobPositionListInfo> CREATOR =
            new Parcelable.Creator<JobPositionListInfo>() {
                @Override
                public JobPositionListInfo createFromParcel(Parcel source) {
                    // Only an int of 1 decodes as true.
                    boolean status = source.readInt() == 1;
                    String message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // The list is read last, mirroring the write at the end of writeToParcel.
                    // Moving either call would make the flag or message be read from list data.
                    List<String> data = PaperParcelJobPositionListInfo.positionsAdapter.readFromParcel(source);
                    return new JobPositionListInfo(status, message, data);
                }

                @Override
                public JobPositionListInfo[] newArray(int size) {
                    return new JobPositionListInfo[size];
                }
            };

    private PaperParcelJobPositionListInfo() {
    }

    static void writeToParcel(JobPositionListInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        positionsAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
