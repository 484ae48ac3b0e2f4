/*
 * Turns a JobExperienceInfoDataBean into Parcel data and back as seven values: company name, job
 * name, four ints for the begin and end year and month, then the intro string. CREATOR reads in
 * exactly the order writeToParcel writes, and the bean is built only after all seven reads. A
 * change to one method's order must therefore be mirrored in the other.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobExperienceInfoDataBean {

    static final Parcelable.Creator<JobExperienceInfoDataBean> CREATOR =
            new Parcelable.Creator<JobExperienceInfoDataBean>() {
                @Override
                public JobExperienceInfoDataBean createFromParcel(Parcel source) {
                    String corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    int beginYear = source.readInt();
                    int beginMonth = source.readInt();
                    int endYear = source.readInt();
                    int endMonth = source.readInt();
                    // intro comes after the four ints rather than beside the other strings. Moving
                    // it in only one method would make the ints be read from string data.
                    String intro = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    return new JobExperienceInfoDataBean(corpName, jobName, beginYear, beginMonth, endYear, endMonth, intro);
                }

                @Override
                public JobExperienceInfoDataBean[] newArray(int size) {
                    return new JobExperienceInfoDataBean[size];
                }
            };

    private PaperParcelJobExperienceInfoDataBean() {
    }

    static void writeToParcel(JobExperienceInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
        dest.writeInt(value.getBeginYear());
        dest.writeInt(value.getBeginMonth());
        dest.writeInt(value.getEndYear());
        dest.writeInt(value.getEndMonth());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIntro(), dest, flags);
    }
}
