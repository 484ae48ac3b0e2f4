/*
 * Carries a PersonInfo through a Parcel as a boolean status, a message string and the nested
 * PersonInfoDataBean, in that order on both the write and the read side.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelPersonInfo {

    /**
     * The nested data bean goes through its own Parcelable handling.
     */
    static final TypeAdapter<PersonInfoDataBean> dataBeanAdapter =
            new ParcelableAdapter<PersonInfoDataBean>(null);


    private PaperParcelPersonInfo() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<PersonInfo> CREATOR =
            new Parcelable.Creator<PersonInfo>() {
                @Override public PersonInfo createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public PersonInfo[] newArray(int size) {
                    return createArray(size);
                }

                public PersonInfo readFromParcel(Parcel source) {

                    boolean status;
                    // The boolean is stored as an int, and only 1 maps back to true. A writer that
                    // sends 1 for true and 0 for false, as writeToParcel does, round-trips
                    // exactly, while any other value such as 2 would read as false.
                    status = source.readInt() == 1;

                    String message;
                    message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    PersonInfoDataBean data;
                    data = dataBeanAdapter.readFromParcel(source);

                    return new PersonInfo(status, message, data);
                }

                public PersonInfo[] createArray(int size) {
                    return new PersonInfo[size];
                }
    };

    static void writeToParcel(PersonInfo value, Parcel dest, int flags) {
        dest.writeInt(value.getStatus() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
        dataBeanAdapter.writeToParcel(value.getData(), dest, flags);
    }

}
