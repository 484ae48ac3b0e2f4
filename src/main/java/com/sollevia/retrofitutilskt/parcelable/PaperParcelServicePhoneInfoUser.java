/*
 * Parcels a ServicePhoneInfoUser as eleven strings, written by writeToParcel and read back by
 * CREATOR in one shared order. The parcel holds only the values, so the position of each call is
 * what ties a value to its field. Each entry of ServicePhoneInfo's user list has this type.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelServicePhoneInfoUser {
  static final Parcelable.Creator<ServicePhoneInfoUser> CREATOR =
      new Parcelable.Creator<ServicePhoneInfoUser>() {
        @Override
        public ServicePhoneInfoUser createFromParcel(Parcel parcel) {
          // Reads follow the exact sequence of writeToParcel, with CREATTIME first and USER_TYPE
          // eleventh. A new field has to be added to the write and the read at the same position,
          // or every later field shifts by one.
          String CREATTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String CREAT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String MEMBERMONEYPARAM_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String MEMBERORDER = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String PLAT_TELEPHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // The constructor arguments follow the read order, so each local only has to sit at the
          // position of its constructor parameter.
          return new ServicePhoneInfoUser(CREATTIME, CREAT_ID, MEMBERMONEYPARAM_ID, MEMBERORDER, MONEY, NAME, PLAT_TELEPHONE, REMARK, TIMESET_ID, USER_ID, USER_TYPE);
        }

        @Override
        public ServicePhoneInfoUser[] newArray(int size) {
          return new ServicePhoneInfoUser[size];
        }
      };

  private PaperParcelServicePhoneInfoUser() {}

  /**
   * Eleven string writes, one per getter, in the same order createFromParcel reads them.
   */
  static void writeToParcel(ServicePhoneInfoUser value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATTIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREAT_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBERMONEYPARAM_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBERORDER(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPLAT_TELEPHONE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_TYPE(), parcel, flags);
  }
}
