/*
 * Moves a JobIntentionInfo through a Parcel as a status flag, a message string and one nested
 * JobIntentionInfoDataBean, in that order for both writing and reading.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobIntentionInfo {

    /**
     * One static adapter handles the nested bean for both CREATOR and writeToParcel, so the two
     * sides agree on its encoding.
     */
    static final TypeAdapter<JobIntentionInfoDataBean> dataAdapter =
            new ParcelableAdapter<JobIntentionInfoDataBean>(null);

    static final Parcelable.Creator<JobIntentionInfo> CREATOR =
            new Parcelable.Creator<JobIntentionInfo>() {
                @Override
                public JobIntentionInfo createFromParcel(Parcel source) {
                    boolean status = source.readInt() == 1;
                    String message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    JobIntentionInfoDataBean data = PaperParcelJobIntentionInfo.dataAdapter.readFromParcel(source);
                    return new JobIntentionInfo(status, message, data);
                }

                @Override
                public JobIntentionInfo[] newArray(int size) {
                    return new JobIntentionInfo[size];
                }
            };

    private PaperParcelJobIntentionInfo() {
    }

    static void writeToParcel(JobIntentionInfo value, Parcel dest, int flags) {
        // true becomes 1 and false becomes 0, and the read side treats only 1 as true, so the flag
        // survives a round trip unchanged.
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        dataAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
