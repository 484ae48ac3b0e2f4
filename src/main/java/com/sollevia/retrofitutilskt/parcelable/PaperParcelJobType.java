/*
 * Moves a JobType through a Parcel as an id, a name, a list of JobTypeChildren and two flags, in
 * that order on both sides. The list passes through childrenAdapter, which wraps the per-element
 * childAdapter. The two flags come only after the whole list, so the list read must consume
 * exactly what was written for the flags to be read correctly.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobType {

    static final TypeAdapter<JobTypeChildren> childAdapter =
            new ParcelableAdapter<JobTypeChildren>(null);

    /**
     * Depends on childAdapter being initialized first. Static fields run top to bottom, so
     * declaring this line above it would pass null.
     */
    static final TypeAdapter<List<JobTypeChildren>> childrenAdapter =
            new ListAdapter<JobTypeChildren>(childAdapter);

    static final Parcelable.Creator<JobType> CREATOR =
            new Parcelable.Creator<JobType>() {
                @Override
                public JobType createFromParcel(Parcel source) {
                    int id = source.readInt();
                    String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    List<JobTypeChildren> children = PaperParcelJobType.childrenAdapter.readFromParcel(source);
                    // Both flags are read after the list, and each is true only for 1.
                    boolean isSelected = source.readInt() == 1;
                    boolean isChildrenCheck = source.readInt() == 1;
                    return new JobType(id, name, children, isSelected, isChildrenCheck);
                }

                @Override
                public JobType[] newArray(int size) {
                    return new JobType[size];
                }
            };

    private PaperParcelJobType() {
    }

    static void writeToParcel(JobType value, Parcel dest, int flags) {
        dest.writeInt(value.getId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
        childrenAdapter.writeToParcel(value.getChildren(), dest, flags);
        dest.writeInt(value.isSelected() ? 1 : 0);
        dest.writeInt(value.isChildrenCheck() ? 1 : 0);
    }
}
