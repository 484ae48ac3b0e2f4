package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelJobPositionListInfo {

    /**
     * Elements go through c.x, the same object that handles message.
     */
    static final a_2<List<String>> positionsAdapter =
            new a<String>(c.x);

    static final Parcelable.Creator<JobPositionListInfo> CREATOR =
            new Parcelable.Creator<JobPositionListInfo>() {
                @Override
                public JobPositionListInfo createFromParcel(Parcel source) {
                    // Status is an int flag: 1 reads as true, anything else as false.
                    boolean status = source.readInt() == 1;
                    String message = c.x.a(source);
                    List<String> data = PaperParcelJobPositionListInfo.positionsAdapter.a(source);
                    return new JobPositionListInfo(status, message, data);
                }

                @Override
                public JobPositionListInfo[] newArray(int size) {
                    return new JobPositionListInfo[size];
                }
            };

    private PaperParcelJobPositionListInfo() {
    }

    /**
     * Writes status, message, then the positions list, matching the read order.
     */
    static void writeToParcel(JobPositionListInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        c.x.a(value.getMessage(), dest, flags);
        positionsAdapter.a(value.getData(), dest, flags);
    }
}
