/*
 * Turns a JobTypeChildren into Parcel data and back as an id, a name, a category name and a check
 * flag stored as 1 or 0. CREATOR reads the four values in the order writeToParcel writes them. The
 * two adjacent strings must keep the same order in both methods, because swapping them raises no
 * error.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobTypeChildren {

    static final Parcelable.Creator<JobTypeChildren> CREATOR =
            new Parcelable.Creator<JobTypeChildren>() {
                @Override
                public JobTypeChildren createFromParcel(Parcel source) {
                    int id = source.readInt();
                    String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String categoryName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // Only 1 decodes as true.
                    boolean check = source.readInt() == 1;
                    return new JobTypeChildren(id, name, categoryName, check);
                }

                @Override
                public JobTypeChildren[] newArray(int size) {
                    return new JobTypeChildren[size];
                }
            };

    private PaperParcelJobTypeChildren() {
    }

    static void writeToParcel(JobTypeChildren value, Parcel dest, int flags) {
        dest.writeInt(value.getId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCategoryName(), dest, flags);
        dest.writeInt(value.isCheck() ? 1 : 0);
    }
}
