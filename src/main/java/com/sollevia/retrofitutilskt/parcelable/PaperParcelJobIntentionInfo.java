package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelJobIntentionInfo {

    /**
     * The same instance is used for reading and writing, which keeps the data encoding symmetric.
     */
    static final a_2<JobIntentionInfoDataBean> dataAdapter =
            new b<JobIntentionInfoDataBean>(null);

    static final Parcelable.Creator<JobIntentionInfo> CREATOR =
            new Parcelable.Creator<JobIntentionInfo>() {
                @Override
                public JobIntentionInfo createFromParcel(Parcel source) {
                    // Any int other than 1 reads as false. writeToParcel only ever emits 1 or 0.
                    boolean status = source.readInt() == 1;
                    String message = c.x.a(source);
                    JobIntentionInfoDataBean data = PaperParcelJobIntentionInfo.dataAdapter.a(source);
                    return new JobIntentionInfo(status, message, data);
                }

                @Override
                public JobIntentionInfo[] newArray(int size) {
                    return new JobIntentionInfo[size];
                }
            };

    private PaperParcelJobIntentionInfo() {
    }

    /**
     * Must write status, message and data in the same order createFromParcel reads them.
     */
    static void writeToParcel(JobIntentionInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        c.x.a(value.getMessage(), dest, flags);
        dataAdapter.a(value.getData(), dest, flags);
    }
}
