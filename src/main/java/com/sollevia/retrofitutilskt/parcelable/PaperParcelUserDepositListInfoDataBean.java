/*
 * Parcels a deposit-list bean as two strings followed by a list of entries. The list goes through
 * childListAdapter, which wraps childAdapter, so each element is handled by the per-entry adapter
 * in list order and read back the same way.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserDepositListInfoDataBean {
  /**
   * Must be declared before childListAdapter, which is built from it during static initialisation.
   */
  static final TypeAdapter<UserDepositListInfoChild> childAdapter = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<UserDepositListInfoChild>> childListAdapter = new ListAdapter<>(childAdapter);

  static final Parcelable.Creator<UserDepositListInfoDataBean> CREATOR
      = new Parcelable.Creator<UserDepositListInfoDataBean>() {
    @Override
    public UserDepositListInfoDataBean createFromParcel(Parcel source) {
      String aCCOUNT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String uSER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The list comes last in the parcel, after both strings, matching the final write in
      // writeToParcel.
      List<UserDepositListInfoChild> list = childListAdapter.readFromParcel(source);
      UserDepositListInfoDataBean target = new UserDepositListInfoDataBean(aCCOUNT_TYPE, uSER_ID, list);
      return target;
    }

    @Override
    public UserDepositListInfoDataBean[] newArray(int size) {
      return new UserDepositListInfoDataBean[size];
    }
  };

  private PaperParcelUserDepositListInfoDataBean() {
  }

  static void writeToParcel(UserDepositListInfoDataBean target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getACCOUNT_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), dest, flags);
    childListAdapter.writeToParcel(target.getList(), dest, flags);
  }
}
