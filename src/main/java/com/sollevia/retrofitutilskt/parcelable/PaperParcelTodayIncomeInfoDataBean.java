/*
 * Parcels a TodayIncomeInfoDataBean as three ints followed by nineteen strings. writeToParcel
 * writes ROB_COUNT, orderCount and the isWork flag as ints and then the string fields.
 * CREATOR.createFromParcel reads the same twenty-two slots back and passes them to the constructor
 * in read order. No field names are stored, so the write list and the read list must match one for
 * one.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelTodayIncomeInfoDataBean {
  static final Parcelable.Creator<TodayIncomeInfoDataBean> CREATOR =
      new Parcelable.Creator<TodayIncomeInfoDataBean>() {
        @Override
        public TodayIncomeInfoDataBean createFromParcel(Parcel parcel) {
          // The first three slots are ints: two counts and then the isWork flag.
          int ROB_COUNT = parcel.readInt();
          int orderCount = parcel.readInt();
          // isWork arrives as 1 or 0 from writeToParcel; only 1 maps to true, so any other value,
          // such as 2, would read as false.
          boolean isWork = parcel.readInt() == 1;
          // From here on every slot is a string, nineteen in all, read in exactly the order
          // writeToParcel writes them. For example, the eleventh string read is result, which
          // matches the eleventh string write, getResult.
          String isSure = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String STARTTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String ACCOUNT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String STARTDATE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String PROMISE_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String INV_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String promise = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String REVIEW_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String ENDDATE = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String ENDTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String WALLET = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String ON_WORK = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String REVIEW_EXAM = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String REVIEW = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String FROZEN = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String LIUSHUI = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          // The constructor receives the values in read order, so a new field needs its read, its
          // write and its constructor argument at matching positions.
          return new TodayIncomeInfoDataBean(ROB_COUNT, orderCount, isWork, isSure, STARTTIME, ACCOUNT_TYPE, STARTDATE, PROMISE_MONEY, INV_MONEY, USER_ID, promise, REVIEW_VEHICLE, ENDDATE, result, ENDTIME, WALLET, ON_WORK, REVIEW_EXAM, REVIEW, POSTMAN_ID, FROZEN, LIUSHUI);
        }

        @Override
        public TodayIncomeInfoDataBean[] newArray(int size) {
          return new TodayIncomeInfoDataBean[size];
        }
      };

  private PaperParcelTodayIncomeInfoDataBean() {}

  /**
   * Ints are written first and then strings, the same split that createFromParcel expects.
   */
  static void writeToParcel(TodayIncomeInfoDataBean value, Parcel parcel, int flags) {
    parcel.writeInt(value.getROB_COUNT());
    parcel.writeInt(value.getOrderCount());
    // Writes true as 1 and false as 0 to match the readInt comparison on the reading side.
    parcel.writeInt((value.isWork()) ? 1 : 0);
    // The value from isSure goes through the string adapter, so it fills a string slot, not an int
    // slot.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.isSure(), parcel, flags);
    // This second string slot is read back into STARTTIME, because reads and writes are matched
    // only by position.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTART_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getACCOUNT_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTARTDATE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPROMISE_MONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINV_MONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPromise(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREVIEW_VEHICLE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getENDDATE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEND_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWALLET(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getON_WORK(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREVIEW_EXAM(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREVIEW(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFROZEN(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(), parcel, flags);
  }
}
