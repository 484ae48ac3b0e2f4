/*
 * Encodes a PersonInfoDataBean as six Parcel slots mixing strings and ints: fullName, mobilePhone,
 * gender as an int flag, birthday, workYears and cityName. writeToParcel and readFromParcel walk
 * that list in the same order, so a field added to one must be added at the same index in the
 * other.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPersonInfoDataBean {


    private PaperParcelPersonInfoDataBean() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<PersonInfoDataBean> CREATOR =
            new Parcelable.Creator<PersonInfoDataBean>() {
                @Override public PersonInfoDataBean createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public PersonInfoDataBean[] newArray(int size) {
                    return createArray(size);
                }

                public PersonInfoDataBean readFromParcel(Parcel source) {
                    String fullName;
                    fullName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String mobilePhone;
                    mobilePhone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    boolean gender;
                    // gender true is written as 1 and false as 0. Reading compares with 1, so any
                    // other stored number yields false.
                    gender = source.readInt() == 1;

                    String birthday;
                    birthday = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    int workYears;
                    // workYears is a plain int and keeps its exact value, including 0 or a
                    // negative number.
                    workYears = source.readInt();

                    String cityName;
                    cityName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new PersonInfoDataBean(fullName, mobilePhone, gender, birthday, workYears, cityName);
                }

                public PersonInfoDataBean[] createArray(int size) {
                    return new PersonInfoDataBean[size];
                }
    };

    static void writeToParcel(PersonInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFullName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobilePhone(), dest, flags);
        // The flag is collapsed to 1 or 0 to match the == 1 test in readFromParcel.
        dest.writeInt(value.getGender() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBirthday(), dest, flags);
        dest.writeInt(value.getWorkYears());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags);
    }

}
