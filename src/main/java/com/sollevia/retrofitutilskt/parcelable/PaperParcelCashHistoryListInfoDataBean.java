/*
 * Writes a CashHistoryListInfoDataBean as a long followed by two ints (created, deposit and
 * status), and reads them back in that order into its three-argument constructor. CREATOR exposes
 * the read path to the platform.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Auto-magic helper class for parcelable 'CashHistoryListInfoDataBean'.
 *
 * @see CashHistoryListInfoDataBean
 */
final class PaperParcelCashHistoryListInfoDataBean {
  private PaperParcelCashHistoryListInfoDataBean() {}

  static final Parcelable.Creator<CashHistoryListInfoDataBean> CREATOR
      = new Parcelable.Creator<CashHistoryListInfoDataBean>() {
    @Override
    public CashHistoryListInfoDataBean createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public CashHistoryListInfoDataBean[] newArray(int size) {
      return new CashHistoryListInfoDataBean[size];
    }
  };

  static void writeToParcel(CashHistoryListInfoDataBean value, Parcel dest, int flags) {
    // created is written with writeLong and must be read with readLong; reading it as an int would
    // misalign the deposit and status reads that follow.
    dest.writeLong(value.getCreated());
    dest.writeInt(value.getDeposit());
    dest.writeInt(value.getStatus());
  }

  static CashHistoryListInfoDataBean readFromParcel(Parcel source) {
    long created;
    int deposit;
    int status;

    created = source.readLong();
    deposit = source.readInt();
    status = source.readInt();

    CashHistoryListInfoDataBean value = new CashHistoryListInfoDataBean(created, deposit, status);
    return value;
  }
}
