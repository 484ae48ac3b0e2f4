/*
 * Parcels a user wrapper as a result string followed by a nested profile bean. writeToParcel
 * writes the string and then delegates the bean to dataBeanAdapter, and createFromParcel reads the
 * two values back in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserInfo {
  /**
   * One shared adapter handles the nested bean in both directions, and its bytes follow the result
   * string.
   */
  static final TypeAdapter<UserInfoDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
    @Override
    public UserInfo createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      UserInfoDataBean pd = dataBeanAdapter.readFromParcel(source);
      UserInfo target = new UserInfo(result, pd);
      return target;
    }

    @Override
    public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };

  private PaperParcelUserInfo() {
  }

  static void writeToParcel(UserInfo target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(target.getPd(), dest, flags);
  }
}
