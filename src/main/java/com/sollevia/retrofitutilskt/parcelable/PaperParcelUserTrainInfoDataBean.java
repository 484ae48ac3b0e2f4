/*
 * Parcels a UserTrainInfoDataBean as five strings and one boxed Integer. writeToParcel and
 * createFromParcel walk START_TIME, END_TIME, TRAIN_ID, PHONE, ADDRESS and USER_ID in the same
 * order, and the creator passes the values to the six-argument constructor. TRAIN_ID is the odd
 * one out: it goes through the Utils nullable helpers instead of a plain adapter call.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelUserTrainInfoDataBean {
  private PaperParcelUserTrainInfoDataBean() {
  }

  static final Parcelable.Creator<UserTrainInfoDataBean> userTrainInfoDataBeanCreator =
      new Parcelable.Creator<UserTrainInfoDataBean>() {
        @Override
        public UserTrainInfoDataBean createFromParcel(Parcel source) {
          String START_TIME;
          String END_TIME;
          Integer TRAIN_ID;
          String PHONE;
          String ADDRESS;
          String USER_ID;
          START_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          END_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // readNullable must pair with the writeNullable call in writeToParcel, so that both
          // sides agree on how a possibly null TRAIN_ID is laid out; using a different call on one
          // side would throw off the three strings that follow.
          TRAIN_ID = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
          PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new UserTrainInfoDataBean(
            START_TIME,
            END_TIME,
            TRAIN_ID,
            PHONE,
            ADDRESS,
            USER_ID
            );
        }

        @Override
        public UserTrainInfoDataBean[] newArray(int size) {
          return new UserTrainInfoDataBean[size];
        }
      };

  static void writeToParcel(UserTrainInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTART_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEND_TIME(), dest, flags);
    Utils.writeNullable(value.getTRAIN_ID(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
  }
}
