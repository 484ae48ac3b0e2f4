package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a_2;

final class PaperParcelJobTypesListInfo {

    static final a_2<JobType> jobTypeAdapter =
            new b<JobType>(null);

    /**
     * Depends on jobTypeAdapter, so that field must stay above it, because static initialisers run
     * in textual order.
     */
    static final a_2<List<JobType>> jobTypeListAdapter =
            new a<JobType>(jobTypeAdapter);

    static final Parcelable.Creator<JobTypesListInfo> CREATOR =
            new Parcelable.Creator<JobTypesListInfo>() {
                @Override
                public JobTypesListInfo createFromParcel(Parcel source) {
                    // The list is the whole record, and nothing precedes or follows it in the
                    // parcel.
                    List<JobType> jobTypes = PaperParcelJobTypesListInfo.jobTypeListAdapter
                            .a(source);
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
        jobTypeListAdapter.a(value.getJobTypes(), dest, flags);
    }
}
