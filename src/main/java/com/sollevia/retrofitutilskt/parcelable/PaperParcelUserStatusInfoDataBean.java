/*
 * Parcels a status bean as nine strings in one fixed order, each passing through the shared string
 * adapter. writeToParcel and createFromParcel walk the same sequence, and the constructor takes
 * the values in that sequence too, so all three must change together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserStatusInfoDataBean {
  static final Parcelable.Creator<UserStatusInfoDataBean> CREATOR
      = new Parcelable.Creator<UserStatusInfoDataBean>() {
    @Override
    public UserStatusInfoDataBean createFromParcel(Parcel source) {
      // The first read matches the first write, WALLET. Every later read relies on the one before
      // it taking exactly its own bytes.
      String wALLET = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oN_WORK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW_EXAM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pROMISE_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fROZEN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String dEVICE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String mIN_PROMISE_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Nine arguments in read order; a mismatch in the constructor's parameter order would swap
      // values without any error.
      UserStatusInfoDataBean target = new UserStatusInfoDataBean(wALLET, oN_WORK, rEVIEW_EXAM, pROMISE_MONEY, rEVIEW, fROZEN, dEVICE_ID, rEVIEW_VEHICLE, mIN_PROMISE_MONEY);
      return target;
    }

    @Override
    public UserStatusInfoDataBean[] newArray(int size) {
      return new UserStatusInfoDataBean[size];
    }
  };

  private PaperParcelUserStatusInfoDataBean() {
  }

  /**
   * Writes the nine fields in the order createFromParcel reads them and passes flags unchanged to
   * each adapter call.
   */
  static void writeToParcel(UserStatusInfoDataBean target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getWALLET(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getON_WORK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_EXAM(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPROMISE_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFROZEN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDEVICE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_VEHICLE(), dest, flags);
    // MIN_PROMISE_MONEY is written last, so a new field appended after it needs a read placed
    // after mIN_PROMISE_MONEY.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMIN_PROMISE_MONEY(), dest, flags);
  }
}
