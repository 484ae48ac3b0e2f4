/*
 * Turns a JobIntentionInfoDataBean into a run of ten ints in a Parcel and back: three flags stored
 * as 1 or 0, a salary value, five job slots and one zone slot. No string adapter is needed, since
 * every field is a primitive. CREATOR reads the ints in the order writeToParcel writes them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelJobIntentionInfoDataBean {

    static final Parcelable.Creator<JobIntentionInfoDataBean> CREATOR =
            new Parcelable.Creator<JobIntentionInfoDataBean>() {
                @Override
                public JobIntentionInfoDataBean createFromParcel(Parcel source) {
                    // Each flag decodes as true only when its int is 1.
                    boolean hopeFullTime = source.readInt() == 1;
                    boolean hopePartTime = source.readInt() == 1;
                    boolean hopePractice = source.readInt() == 1;
                    int hopeSalary = source.readInt();
                    // All ten slots have the same type, so a mismatched order raises no error.
                    // Swapping two writes, say hopeJob1 and hopeJob2, would quietly swap those
                    // values after a round trip.
                    int hopeJob1 = source.readInt();
                    int hopeJob2 = source.readInt();
                    int hopeJob3 = source.readInt();
                    int hopeJob4 = source.readInt();
                    int hopeJob5 = source.readInt();
                    int hopeZone1 = source.readInt();
                    return new JobIntentionInfoDataBean(hopeFullTime, hopePartTime, hopePractice, hopeSalary, hopeJob1, hopeJob2, hopeJob3, hopeJob4, hopeJob5, hopeZone1);
                }

                @Override
                public JobIntentionInfoDataBean[] newArray(int size) {
                    return new JobIntentionInfoDataBean[size];
                }
            };

    private PaperParcelJobIntentionInfoDataBean() {
    }

    static void writeToParcel(JobIntentionInfoDataBean value, Parcel dest, int flags) {
        dest.writeInt(value.getHopeFullTime() ? 1 : 0);
        dest.writeInt(value.getHopePartTime() ? 1 : 0);
        dest.writeInt(value.getHopePractice() ? 1 : 0);
        dest.writeInt(value.getHopeSalary());
        dest.writeInt(value.getHopeJob1());
        dest.writeInt(value.getHopeJob2());
        dest.writeInt(value.getHopeJob3());
        dest.writeInt(value.getHopeJob4());
        dest.writeInt(value.getHopeJob5());
        dest.writeInt(value.getHopeZone1());
    }
}
