/*
 * Moves a JobExperienceInfo through a Parcel as a status flag, a message string and one nested
 * JobExperienceInfoDataBean. writeToParcel and CREATOR walk the three fields in the same order and
 * share the static dataAdapter for the nested bean.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobExperienceInfo {

    /**
     * Both directions use this one adapter, so the nested bean is written and read with a single
     * encoding.
     */
    static final TypeAdapter<JobExperienceInfoDataBean> dataAdapter =
            new ParcelableAdapter<JobExperienceInfoDataBean>(null);

    static final Parcelable.Creator<JobExperienceInfo> CREATOR =
            new Parcelable.Creator<JobExperienceInfo>() {
                @Override
                public JobExperienceInfo createFromParcel(Parcel source) {
                    // status is stored as an int, written as 1 or 0. Only 1 decodes as true, so
                    // any other int, such as 2, yields false.
                    boolean status = source.readInt() == 1;
                    String message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    JobExperienceInfoDataBean data = PaperParcelJobExperienceInfo.dataAdapter.readFromParcel(source);
                    return new JobExperienceInfo(status, message, data);
                }

                @Override
                public JobExperienceInfo[] newArray(int size) {
                    return new JobExperienceInfo[size];
                }
            };

    private PaperParcelJobExperienceInfo() {
    }

    static void writeToParcel(JobExperienceInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        dataAdapter.writeToParcel(value.getData(), dest, flags);
    }
}
