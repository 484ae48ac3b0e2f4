/*
 * Turns a JobListInfoDataBean into Parcel data and back as eighteen values: nine strings, eight
 * ints and one flag. writeToParcel writes them in a fixed order, and CREATOR reads them in the
 * same order before calling the eighteen-argument constructor, whose parameter order also matches.
 * Strings and ints are interleaved, so any one field out of place in either method shifts every
 * read after it.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobListInfoDataBean {

    static final Parcelable.Creator<JobListInfoDataBean> CREATOR =
            new Parcelable.Creator<JobListInfoDataBean>() {
                @Override
                public JobListInfoDataBean createFromParcel(Parcel source) {
                    // Layout by position: ints at 1, 4, 8, 10, 11, 12, 15 and 16; strings at 2, 3,
                    // 5, 6, 7, 9, 13, 14 and 17; and the 1-or-0 flag at 18.
                    int jobId = source.readInt();
                    String jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    int salaryRange = source.readInt();
                    String corpHtmlFileName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String htmlFileName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String refreshed = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    int memberId = source.readInt();
                    String sourceUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    int emailStatus = source.readInt();
                    // baoJob is read as a plain int. This matches the raw int that writeToParcel
                    // passes from isBaoJob without any 1-or-0 conversion.
                    int baoJob = source.readInt();
                    int bonus = source.readInt();
                    String corpLogo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String zoneName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    int requireWorkYears = source.readInt();
                    int requireDegree = source.readInt();
                    String jobTreatment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // needSourcePost is the only flag and the last value, and it decodes as true
                    // only for 1.
                    boolean needSourcePost = source.readInt() == 1;
                    return new JobListInfoDataBean(jobId, jobName, corpName, salaryRange, corpHtmlFileName, htmlFileName, refreshed, memberId, sourceUrl, emailStatus, baoJob, bonus, corpLogo, zoneName, requireWorkYears, requireDegree, jobTreatment, needSourcePost);
                }

                @Override
                public JobListInfoDataBean[] newArray(int size) {
                    // Parcelable.Creator requires this so that arrays of the bean can be restored.
                    // The new array starts with null entries.
                    return new JobListInfoDataBean[size];
                }
            };

    private PaperParcelJobListInfoDataBean() {
    }

    static void writeToParcel(JobListInfoDataBean value, Parcel dest, int flags) {
        // Each write here must sit at the same position as its read in createFromParcel. The
        // getter calls supply the values in constructor order.
        dest.writeInt(value.getJobId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
        dest.writeInt(value.getSalaryRange());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpHtmlFileName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHtmlFileName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRefreshed(), dest, flags);
        dest.writeInt(value.getMemberId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSourceUrl(), dest, flags);
        dest.writeInt(value.getEmailStatus());
        dest.writeInt(value.isBaoJob());
        dest.writeInt(value.getBonus());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpLogo(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getZoneName(), dest, flags);
        dest.writeInt(value.getRequireWorkYears());
        dest.writeInt(value.getRequireDegree());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobTreatment(), dest, flags);
        dest.writeInt(value.getNeedSourcePost() ? 1 : 0);
    }
}
