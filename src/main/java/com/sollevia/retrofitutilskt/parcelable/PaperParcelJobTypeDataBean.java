/*
 * Turns a JobTypeDataBean into Parcel data and back as an id, a name, a list order, a parent id
 * and one nested ChildrenRangeDataBean. writeToParcel and CREATOR process the five values in the
 * same order. The nested bean is handed to the static childrenRangeAdapter in both directions.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelJobTypeDataBean {

    /**
     * Static, so one adapter instance serves every read and write of the nested bean.
     */
    static final TypeAdapter<ChildrenRangeDataBean> childrenRangeAdapter =
            new ParcelableAdapter<ChildrenRangeDataBean>(null);

    static final Parcelable.Creator<JobTypeDataBean> CREATOR =
            new Parcelable.Creator<JobTypeDataBean>() {
                @Override
                public JobTypeDataBean createFromParcel(Parcel source) {
                    int id = source.readInt();
                    String name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // listOrder and parentId are adjacent ints, so exchanging them in only one
                    // method would not fail; it would just swap the two values.
                    int listOrder = source.readInt();
                    int parentId = source.readInt();
                    ChildrenRangeDataBean childrenRange = PaperParcelJobTypeDataBean.childrenRangeAdapter.readFromParcel(source);
                    return new JobTypeDataBean(id, name, listOrder, parentId, childrenRange);
                }

                @Override
                public JobTypeDataBean[] newArray(int size) {
                    return new JobTypeDataBean[size];
                }
            };

    private PaperParcelJobTypeDataBean() {
    }

    static void writeToParcel(JobTypeDataBean value, Parcel dest, int flags) {
        dest.writeInt(value.getId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
        dest.writeInt(value.getListOrder());
        dest.writeInt(value.getParentId());
        childrenRangeAdapter.writeToParcel(value.getChildrenRange(), dest, flags);
    }
}
