/*
 * Writes a CashHistoryListInfo as a status flag, a message string and a list of
 * CashHistoryListInfoDataBean entries, and reads them back in that order to rebuild it. The list
 * goes through dataBeanListAdapter, which applies dataBeanAdapter to each entry. CREATOR routes
 * platform rebuilds to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'CashHistoryListInfo'.
 *
 * @see CashHistoryListInfo
 */
final class PaperParcelCashHistoryListInfo {
  /**
   * Declared before dataBeanListAdapter because that field is built from this one during static
   * initialization.
   */
  static final TypeAdapter<CashHistoryListInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<CashHistoryListInfoDataBean>> dataBeanListAdapter =
      new ListAdapter<>(dataBeanAdapter);

  private PaperParcelCashHistoryListInfo() {}

  static final Parcelable.Creator<CashHistoryListInfo> CREATOR
      = new Parcelable.Creator<CashHistoryListInfo>() {
    @Override
    public CashHistoryListInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public CashHistoryListInfo[] newArray(int size) {
      return new CashHistoryListInfo[size];
    }
  };

  static void writeToParcel(CashHistoryListInfo value, Parcel dest, int flags) {
    // The status flag is stored as an int, 1 for true and 0 for false, and readFromParcel treats
    // only 1 as true.
    dest.writeInt(value.getStatus() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    dataBeanListAdapter.writeToParcel(value.getData(), dest, flags);
  }

  static CashHistoryListInfo readFromParcel(Parcel source) {
    boolean status;
    String message;
    List<CashHistoryListInfoDataBean> data;

    status = source.readInt() == 1;
    message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    data = dataBeanListAdapter.readFromParcel(source);

    CashHistoryListInfo value = new CashHistoryListInfo(status, message, data);
    return value;
  }
}
