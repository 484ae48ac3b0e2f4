/*
 * Parcels a UserWorkingInfoDataBean as nine strings. writeToParcel pushes SIGN_TYPE, DATE,
 * SIGN_TIME, ON_WORK, SIGN_ID, POSTMAN_ID, CREATE_ID, DEVICE_ID and LONG_TIME through the string
 * adapter. createFromParcel pulls them back in that order before calling the nine-argument
 * constructor. Every field has the same type, so an order mismatch would not fail at runtime; it
 * would silently swap values.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserWorkingInfoDataBean {
  private PaperParcelUserWorkingInfoDataBean() {
  }

  static final Parcelable.Creator<UserWorkingInfoDataBean> userWorkingInfoDataBeanCreator =
      new Parcelable.Creator<UserWorkingInfoDataBean>() {
        @Override
        public UserWorkingInfoDataBean createFromParcel(Parcel source) {
          String SIGN_TYPE;
          String DATE;
          String SIGN_TIME;
          String ON_WORK;
          String SIGN_ID;
          String POSTMAN_ID;
          String CREATE_ID;
          String DEVICE_ID;
          String LONG_TIME;
          // Each read takes the next string in the stream; its position, not the variable name,
          // decides which field it fills.
          SIGN_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          DATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          SIGN_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          ON_WORK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          SIGN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          DEVICE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          LONG_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Argument order must match the constructor's parameter order; all nine are String, so
          // the compiler cannot catch a swap.
          return new UserWorkingInfoDataBean(
            SIGN_TYPE,
            DATE,
            SIGN_TIME,
            ON_WORK,
            SIGN_ID,
            POSTMAN_ID,
            CREATE_ID,
            DEVICE_ID,
            LONG_TIME
            );
        }

        @Override
        public UserWorkingInfoDataBean[] newArray(int size) {
          return new UserWorkingInfoDataBean[size];
        }
      };

  /**
   * Keep this sequence identical to the reads in createFromParcel; for example, moving DEVICE_ID
   * above CREATE_ID on this side only would give those two fields each other's values in the
   * rebuilt object.
   */
  static void writeToParcel(UserWorkingInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSIGN_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSIGN_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getON_WORK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSIGN_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDEVICE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLONG_TIME(), dest, flags);
  }
}
