/*
 * Parcels a status wrapper as a result string followed by a nested status bean. writeToParcel
 * writes the string and then hands the bean to dataBeanAdapter, and createFromParcel reads both
 * back in the same order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserStatusInfo {
  /**
   * The same adapter instance writes and reads the nested bean, whose bytes follow the string.
   */
  static final TypeAdapter<UserStatusInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserStatusInfo> CREATOR = new Parcelable.Creator<UserStatusInfo>() {
    @Override
    public UserStatusInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Must come after the string read, because the bean's data starts where the string ends.
      UserStatusInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      UserStatusInfo target = new UserStatusInfo(result, pd);
      return target;
    }

    @Override
    public UserStatusInfo[] newArray(int size) {
      return new UserStatusInfo[size];
    }
  };

  private PaperParcelUserStatusInfo() {
  }

  static void writeToParcel(UserStatusInfo target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(target.getPd(), dest, flags);
  }
}
