package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Reads and writes JobListInfoDataBean as eighteen positional values. There are no field tags, so
 * both methods must keep the same sequence.
 */
final class PaperParcelJobListInfoDataBean {

    static final Parcelable.Creator<JobListInfoDataBean> CREATOR =
            new Parcelable.Creator<JobListInfoDataBean>() {
                @Override
                public JobListInfoDataBean createFromParcel(Parcel source) {
                    // Strings and ints interleave here, so dropping or moving one read misaligns
                    // every later field.
                    int jobId = source.readInt();
                    String jobName = c.x.a(source);
                    String corpName = c.x.a(source);
                    int salaryRange = source.readInt();
                    String corpHtmlFileName = c.x.a(source);
                    String htmlFileName = c.x.a(source);
                    String refreshed = c.x.a(source);
                    int memberId = source.readInt();
                    String sourceUrl = c.x.a(source);
                    int emailStatus = source.readInt();
                    // baoJob is an int on both sides, written straight from isBaoJob(). Unlike
                    // needSourcePost, it is not mapped to 1 or 0.
                    int baoJob = source.readInt();
                    int bonus = source.readInt();
                    String corpLogo = c.x.a(source);
                    String zoneName = c.x.a(source);
                    int requireWorkYears = source.readInt();
                    int requireDegree = source.readInt();
                    String jobTreatment = c.x.a(source);
                    // Only 1 reads as true. writeToParcel emits 1 or 0.
                    boolean needSourcePost = source.readInt() == 1;
                    return new JobListInfoDataBean(jobId, jobName, corpName, salaryRange, corpHtmlFileName, htmlFileName, refreshed, memberId, sourceUrl, emailStatus, baoJob, bonus, corpLogo, zoneName, requireWorkYears, requireDegree, jobTreatment, needSourcePost);
                }

                @Override
                public JobListInfoDataBean[] newArray(int size) {
                    return new JobListInfoDataBean[size];
                }
            };

    private PaperParcelJobListInfoDataBean() {
    }

    /**
     * This sequence defines the layout. A new field must be added at the same position in
     * createFromParcel.
     */
    static void writeToParcel(JobListInfoDataBean value, Parcel dest, int flags) {
        dest.writeInt(value.getJobId());
        c.x.a(value.getJobName(), dest, flags);
        c.x.a(value.getCorpName(), dest, flags);
        dest.writeInt(value.getSalaryRange());
        c.x.a(value.getCorpHtmlFileName(), dest, flags);
        c.x.a(value.getHtmlFileName(), dest, flags);
        c.x.a(value.getRefreshed(), dest, flags);
        dest.writeInt(value.getMemberId());
        c.x.a(value.getSourceUrl(), dest, flags);
        dest.writeInt(value.getEmailStatus());
        dest.writeInt(value.isBaoJob());
        dest.writeInt(value.getBonus());
        c.x.a(value.getCorpLogo(), dest, flags);
        c.x.a(value.getZoneName(), dest, flags);
        dest.writeInt(value.getRequireWorkYears());
        dest.writeInt(value.getRequireDegree());
        c.x.a(value.getJobTreatment(), dest, flags);
        dest.writeInt(value.getNeedSourcePost() ? 1 : 0);
    }
}
