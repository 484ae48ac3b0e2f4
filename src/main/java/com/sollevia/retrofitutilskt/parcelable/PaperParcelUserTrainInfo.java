/*
 * Parcels a UserTrainInfo as a result string followed by one nested UserTrainInfoDataBean. The
 * nested bean is written and read through dataBeanAdapter, which relies on the bean's own
 * Parcelable support, so the bean's field layout is not set here. Both directions use the order
 * result, then pd.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserTrainInfo {
  static final TypeAdapter<UserTrainInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<UserTrainInfoDataBean>(null);

  private PaperParcelUserTrainInfo() {
  }

  static final Parcelable.Creator<UserTrainInfo> userTrainInfoCreator =
      new Parcelable.Creator<UserTrainInfo>() {
        @Override
        public UserTrainInfo createFromParcel(Parcel source) {
          String result;
          UserTrainInfoDataBean pd;
          result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Must come after the string read, matching writeToParcel.
          pd = dataBeanAdapter.readFromParcel(source);
          return new UserTrainInfo(
            result,
            pd
            );
        }

        @Override
        public UserTrainInfo[] newArray(int size) {
          return new UserTrainInfo[size];
        }
      };

  static void writeToParcel(UserTrainInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
