/*
 * Parcels a test wrapper as a result string followed by a nested bean. writeToParcel writes the
 * string and then delegates the bean to dataBeanAdapter, and createFromParcel reads both back in
 * that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserTestInfoOL {
  /**
   * One shared adapter handles the nested bean in both directions, and its data follows the result
   * string.
   */
  static final TypeAdapter<UserTestInfoOLDataBean> dataBeanAdapter = new ParcelableAdapter<>(null);

  static final Parcelable.Creator<UserTestInfoOL> CREATOR
      = new Parcelable.Creator<UserTestInfoOL>() {
    @Override
    public UserTestInfoOL createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // This read must follow the string read to stay aligned with writeToParcel.
      UserTestInfoOLDataBean pd = dataBeanAdapter.readFromParcel(source);
      UserTestInfoOL target = new UserTestInfoOL(result, pd);
      return target;
    }

    @Override
    public UserTestInfoOL[] newArray(int size) {
      return new UserTestInfoOL[size];
    }
  };

  private PaperParcelUserTestInfoOL() {
  }

  static void writeToParcel(UserTestInfoOL target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(target.getPd(), dest, flags);
  }
}
