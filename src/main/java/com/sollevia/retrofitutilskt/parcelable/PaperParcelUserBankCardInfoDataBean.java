/*
 * Writes and reads a record that holds a single string, the USERID value, through the shared
 * string adapter. To add a field, add a write in writeToParcel and a matching read at the same
 * position in createFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserBankCardInfoDataBean {
  static final Parcelable.Creator<UserBankCardInfoDataBean> CREATOR
      = new Parcelable.Creator<UserBankCardInfoDataBean>() {
    @Override
    public UserBankCardInfoDataBean createFromParcel(Parcel source) {
      String uSERID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      UserBankCardInfoDataBean target = new UserBankCardInfoDataBean(uSERID);
      return target;
    }

    @Override
    public UserBankCardInfoDataBean[] newArray(int size) {
      return new UserBankCardInfoDataBean[size];
    }
  };

  private PaperParcelUserBankCardInfoDataBean() {
  }

  static void writeToParcel(UserBankCardInfoDataBean target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSERID(), dest, flags);
  }
}
