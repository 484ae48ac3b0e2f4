/*
 * Moves a JobTypesListInfo through a Parcel as its single list of JobType values, using
 * jobTypeListAdapter for both writing and reading. That list adapter wraps jobTypeAdapter, which
 * handles each element. Each JobType in turn carries its own list of JobTypeChildren.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.TypeAdapter;

final class PaperParcelJobTypesListInfo {

    static final TypeAdapter<JobType> jobTypeAdapter =
            new ParcelableAdapter<JobType>(null);

    /**
     * jobTypeAdapter is declared above because static fields initialize in order; otherwise this
     * line would receive null.
     */
    static final TypeAdapter<List<JobType>> jobTypeListAdapter =
            new ListAdapter<JobType>(jobTypeAdapter);

    static final Parcelable.Creator<JobTypesListInfo> CREATOR =
            new Parcelable.Creator<JobTypesListInfo>() {
                @Override
                public JobTypesListInfo createFromParcel(Parcel source) {
                    List<JobType> jobTypes = PaperParcelJobTypesListInfo.jobTypeListAdapter
                            .readFromParcel(source);
                    return new JobTypesListInfo(jobTypes);
                }

                @Override
                public JobTypesListInfo[] newArray(int size) {
                    return new JobTypesListInfo[size];
                }
            };

    private PaperParcelJobTypesListInfo() {
    }

    static void writeToParcel(JobTypesListInfo value, Parcel dest, int flags) {
        jobTypeListAdapter.writeToParcel(value.getJobTypes(), dest, flags);
    }
}
