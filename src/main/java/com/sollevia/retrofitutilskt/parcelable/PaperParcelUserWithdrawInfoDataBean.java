/*
 * Parcels a UserWithdrawInfoDataBean as a single REQUESTMONEY string, written by writeToParcel and
 * read back by the creator's createFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserWithdrawInfoDataBean {
  private PaperParcelUserWithdrawInfoDataBean() {
  }

  static final Parcelable.Creator<UserWithdrawInfoDataBean> userWithdrawInfoDataBeanCreator =
      new Parcelable.Creator<UserWithdrawInfoDataBean>() {
        @Override
        public UserWithdrawInfoDataBean createFromParcel(Parcel source) {
          String REQUESTMONEY;
          // The amount travels as a string, so no numeric conversion or rounding happens here; any
          // new field must be added at the same position in writeToParcel too.
          REQUESTMONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new UserWithdrawInfoDataBean(
            REQUESTMONEY
            );
        }

        @Override
        public UserWithdrawInfoDataBean[] newArray(int size) {
          return new UserWithdrawInfoDataBean[size];
        }
      };

  static void writeToParcel(UserWithdrawInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREQUESTMONEY(), dest, flags);
  }
}
