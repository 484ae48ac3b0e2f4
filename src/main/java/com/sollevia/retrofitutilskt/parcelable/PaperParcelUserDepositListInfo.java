/*
 * Parcels a wrapper made of a result string followed by a nested deposit-list bean. writeToParcel
 * writes the string and then hands the bean to dataBeanAdapter, and createFromParcel reads the
 * same two values in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserDepositListInfo {
  /**
   * One adapter instance serves both directions, and the nested bean's own layout is left to it.
   */
  static final TypeAdapter<UserDepositListInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserDepositListInfo> CREATOR
      = new Parcelable.Creator<UserDepositListInfo>() {
    @Override
    public UserDepositListInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // This read must follow the string read, because the bean's data begins where the string
      // ends.
      UserDepositListInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      UserDepositListInfo target = new UserDepositListInfo(result, pd);
      return target;
    }

    @Override
    public UserDepositListInfo[] newArray(int size) {
      return new UserDepositListInfo[size];
    }
  };

  private PaperParcelUserDepositListInfo() {
  }

  static void writeToParcel(UserDepositListInfo target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(target.getPd(), dest, flags);
  }
}
