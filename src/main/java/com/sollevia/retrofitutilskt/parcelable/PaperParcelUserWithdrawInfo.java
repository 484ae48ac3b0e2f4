/*
 * Parcels a UserWithdrawInfo as a result string followed by a nested UserWithdrawInfoDataBean. The
 * nested bean goes through dataBeanAdapter, which relies on that bean's own Parcelable support, so
 * the bean's layout is defined with the bean. The creator and writeToParcel both use the order
 * result, then pd, and the creator hands both values to the two-argument constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserWithdrawInfo {
  static final TypeAdapter<UserWithdrawInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<UserWithdrawInfoDataBean>(null);

  private PaperParcelUserWithdrawInfo() {
  }

  static final Parcelable.Creator<UserWithdrawInfo> userWithdrawInfoCreator =
      new Parcelable.Creator<UserWithdrawInfo>() {
        @Override
        public UserWithdrawInfo createFromParcel(Parcel source) {
          String result;
          UserWithdrawInfoDataBean pd;
          result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Read second, mirroring writeToParcel.
          pd = dataBeanAdapter.readFromParcel(source);
          return new UserWithdrawInfo(
            result,
            pd
            );
        }

        @Override
        public UserWithdrawInfo[] newArray(int size) {
          return new UserWithdrawInfo[size];
        }
      };

  static void writeToParcel(UserWithdrawInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
