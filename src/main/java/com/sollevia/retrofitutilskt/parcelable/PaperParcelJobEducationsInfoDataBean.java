/*
 * Turns a JobEducationsInfoDataBean into Parcel data and back. writeToParcel writes seven values
 * in this order: school, degree, subject, begin year, begin month, end year and end month. CREATOR
 * reads them in that same order before passing them to the bean's constructor. The order is the
 * only contract between the two sides, so a field that is added, dropped or moved must change in
 * both places at once.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobEducationsInfoDataBean {

    static final Parcelable.Creator<JobEducationsInfoDataBean> CREATOR =
            new Parcelable.Creator<JobEducationsInfoDataBean>() {
                @Override
                public JobEducationsInfoDataBean createFromParcel(Parcel source) {
                    String school = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // Strings and ints alternate here, so one swapped read would make every later
                    // value come from the wrong slot.
                    int degree = source.readInt();
                    String subject = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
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

    static void writeToParcel(JobEducationsInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSchool(), dest, flags);
        dest.writeInt(value.getDegree());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSubject(), dest, flags);
        dest.writeInt(value.getBeginYear());
        dest.writeInt(value.getBeginMonth());
        dest.writeInt(value.getEndYear());
        dest.writeInt(value.getEndMonth());
    }
}
