/*
 * Serializes a PostmanInfo as nineteen Parcel slots in three runs. First come eight strings, from
 * userName to userPlaceADCode; then six ints, userHealthBeginYear through userHealthEndDay; then
 * five strings, from userIdCardPhotoFront to userImageRootPath. writeToParcel lays the slots out
 * in that order, and the CREATOR's readFromParcel reads them back in the same order before calling
 * the nineteen-argument constructor. Strings go through the shared string adapter and the ints go
 * straight through writeInt and readInt, so there is no nested type and no adapter field.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPostmanInfo {


    private PaperParcelPostmanInfo() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<PostmanInfo> CREATOR =
            new Parcelable.Creator<PostmanInfo>() {
                @Override public PostmanInfo createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public PostmanInfo[] newArray(int size) {
                    return createArray(size);
                }

                // Reads are strictly positional. The eight leading strings, six ints and five
                // trailing strings must be consumed in the same grouping that writeToParcel
                // produced, or every later value shifts.
                public PostmanInfo readFromParcel(Parcel source) {

                    String userName;
                    userName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String phoneNumber;
                    phoneNumber = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String password;
                    password = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userIdCard;
                    userIdCard = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userPlaceProvince;
                    userPlaceProvince = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userPlaceCity;
                    userPlaceCity = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userPlaceCounty;
                    userPlaceCounty = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userPlaceADCode;
                    userPlaceADCode = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    int userHealthBeginYear;
                    // The six date parts are separate ints with no range check here, so a month of
                    // 0 or 13 is stored and restored as is.
                    userHealthBeginYear = source.readInt();

                    int userHealthBeginMonth;
                    userHealthBeginMonth = source.readInt();

                    int userHealthBeginDay;
                    userHealthBeginDay = source.readInt();

                    int userHealthEndYear;
                    userHealthEndYear = source.readInt();

                    int userHealthEndMonth;
                    userHealthEndMonth = source.readInt();

                    int userHealthEndDay;
                    userHealthEndDay = source.readInt();

                    // These five strings start right after the sixth int. Removing one int read
                    // without removing its write would make this read begin on int data.
                    String userIdCardPhotoFront;
                    userIdCardPhotoFront = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userIdCardPhotoBack;
                    userIdCardPhotoBack = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userIdCardPhoto;
                    userIdCardPhoto = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userHealthPhoto;
                    userHealthPhoto = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String userImageRootPath;
                    // userImageRootPath is the last slot, so anything written after it in
                    // writeToParcel would be left unread.
                    userImageRootPath = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new PostmanInfo(
                            userName,
                            phoneNumber,
                            password,
                            userIdCard,
                            userPlaceProvince,
                            userPlaceCity,
                            userPlaceCounty,
                            userPlaceADCode,
                            userHealthBeginYear,
                            userHealthBeginMonth,
                            userHealthBeginDay,
                            userHealthEndYear,
                            userHealthEndMonth,
                            userHealthEndDay,
                            userIdCardPhotoFront,
                            userIdCardPhotoBack,
                            userIdCardPhoto,
                            userHealthPhoto,
                            userImageRootPath
                    );
                }

                // Only allocates an array of the given size, and every slot is null until filled.
                public PostmanInfo[] createArray(int size) {
                    return new PostmanInfo[size];
                }
    };

    /**
     * value must be non-null, since getUserName is called on it first; a null value fails before
     * the first write.
     */
    static void writeToParcel(PostmanInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPhoneNumber(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPassword(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserIdCard(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserPlaceProvince(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserPlaceCity(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserPlaceCounty(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserPlaceADCode(), dest, flags);
        // Each int is written at full width and readInt returns the same number, so the begin and
        // end date parts round-trip unchanged.
        dest.writeInt(value.getUserHealthBeginYear());
        dest.writeInt(value.getUserHealthBeginMonth());
        dest.writeInt(value.getUserHealthBeginDay());
        dest.writeInt(value.getUserHealthEndYear());
        dest.writeInt(value.getUserHealthEndMonth());
        dest.writeInt(value.getUserHealthEndDay());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserIdCardPhotoFront(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserIdCardPhotoBack(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserIdCardPhoto(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserHealthPhoto(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUserImageRootPath(), dest, flags);
    }

}
