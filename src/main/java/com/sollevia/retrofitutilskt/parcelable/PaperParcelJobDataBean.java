/*
 * Converts a JobDataBean to and from a Parcel as nine strings and three booleans in a fixed order.
 * writeToParcel produces the sequence and CREATOR consumes it in the same order before calling the
 * twelve-argument constructor. Booleans are stored as ints: true is written as 1 and false as 0.
 * Because the stream carries no field names, reordering any single write or read misaligns every
 * value after it.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobDataBean {

    private PaperParcelJobDataBean() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobDataBean> CREATOR
            = new Parcelable.Creator<JobDataBean>() {
        @Override
        public JobDataBean createFromParcel(Parcel source) {
            String jobId;
            jobId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobName;
            jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobUrl;
            jobUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpId;
            corpId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpName;
            corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpUrl;
            corpUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean isEmergency;
            // The boolean is decoded as 1 == readInt, so only the 1 that writeToParcel uses for
            // true becomes true. Any other int becomes false.
            isEmergency = 1 == source.readInt();
            boolean isNew;
            isNew = 1 == source.readInt();
            String salaryRange;
            // salaryRange is carried as a string here, not a number, so the Parcel holds it
            // exactly as the bean supplied it.
            salaryRange = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String refreshDate;
            refreshDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String needPerson;
            needPerson = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean isGather;
            isGather = 1 == source.readInt();
            // All twelve values go to the constructor by position. Most are strings, so swapping
            // two of them, such as jobUrl and corpUrl, compiles but mixes up the fields.
            return new JobDataBean(jobId, jobName, jobUrl, corpId, corpName, corpUrl, isEmergency, isNew, salaryRange, refreshDate, needPerson, isGather);
        }

        @Override
        public JobDataBean[] newArray(int size) {
            return new JobDataBean[size];
        }
    };

    static void writeToParcel(JobDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpUrl(), dest, flags);
        // isEmergency and isNew are written as consecutive ints between corpUrl and salaryRange,
        // at the same positions the reads expect them.
        dest.writeInt(value.getIsEmergency() ? 1 : 0);
        dest.writeInt(value.getIsNew() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSalaryRange(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRefreshDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNeedPerson(), dest, flags);
        // isGather closes the stream as its last int, mirroring the final read in
        // createFromParcel.
        dest.writeInt(value.getIsGather() ? 1 : 0);
    }
}
