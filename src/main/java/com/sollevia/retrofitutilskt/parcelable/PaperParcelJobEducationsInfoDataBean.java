package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Reads and writes JobEducationsInfoDataBean. The parcel carries no field names, so position alone
 * identifies each value.
 */
final class PaperParcelJobEducationsInfoDataBean {

    static final Parcelable.Creator<JobEducationsInfoDataBean> CREATOR =
            new Parcelable.Creator<JobEducationsInfoDataBean>() {
                @Override
                public JobEducationsInfoDataBean createFromParcel(Parcel source) {
                    // Reads must follow writeToParcel's order exactly. An extra or moved read
                    // shifts every later field.
                    String school = c.x.a(source);
                    int degree = source.readInt();
                    String subject = c.x.a(source);
                    int beginYear = source.readInt();
                    int beginMonth = source.readInt();
                    int endYear = source.readInt();
                    int endMonth = source.readInt();
                    return new JobEducationsInfoDataBean(school, degree, subject, beginYear, beginMonth, endYear, endMonth);
                }

                @Override
                public JobEducationsInfoDataBean[] newArray(int size) {
                    return new JobEducationsInfoDataBean[size];
                }
            };

    private PaperParcelJobEducationsInfoDataBean() {
    }

    /**
     * This order is the wire format: school, degree, subject, then the begin and end years and
     * months.
     */
    static void writeToParcel(JobEducationsInfoDataBean value, Parcel dest, int flags) {
        c.x.a(value.getSchool(), dest, flags);
        dest.writeInt(value.getDegree());
        c.x.a(value.getSubject(), dest, flags);
        dest.writeInt(value.getBeginYear());
        dest.writeInt(value.getBeginMonth());
        dest.writeInt(value.getEndYear());
        dest.writeInt(value.getEndMonth());
    }
}
