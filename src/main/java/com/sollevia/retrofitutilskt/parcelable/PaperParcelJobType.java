package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelJobType {

    static final a_2<JobTypeChildren> childAdapter =
            new b<JobTypeChildren>(null);

    /**
     * Built from childAdapter, so childAdapter must stay declared first, because static fields
     * initialise from top to bottom.
     */
    static final a_2<List<JobTypeChildren>> childrenAdapter =
            new a<JobTypeChildren>(childAdapter);

    static final Parcelable.Creator<JobType> CREATOR =
            new Parcelable.Creator<JobType>() {
                @Override
                public JobType createFromParcel(Parcel source) {
                    int id = source.readInt();
                    String name = c.x.a(source);
                    List<JobTypeChildren> children = PaperParcelJobType.childrenAdapter.a(source);
                    // The two flags come after the children list, so the whole list must be read
                    // before them.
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

    /**
     * The order id, name, children, isSelected, isChildrenCheck must match createFromParcel.
     */
    static void writeToParcel(JobType value, Parcel dest, int flags) {
        dest.writeInt(value.getId());
        c.x.a(value.getName(), dest, flags);
        childrenAdapter.a(value.getChildren(), dest, flags);
        dest.writeInt(value.isSelected() ? 1 : 0);
        dest.writeInt(value.isChildrenCheck() ? 1 : 0);
    }
}
