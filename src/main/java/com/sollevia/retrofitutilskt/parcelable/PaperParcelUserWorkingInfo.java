/*
 * Parcels a UserWorkingInfo as a result string followed by a nested UserWorkingInfoDataBean.
 * dataBeanAdapter carries the nested bean and relies on the bean's own Parcelable support, so the
 * bean's field layout is set with the bean. writeToParcel and createFromParcel share the order
 * result, then pd.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserWorkingInfo {
  static final TypeAdapter<UserWorkingInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<UserWorkingInfoDataBean>(null);

  private PaperParcelUserWorkingInfo() {
  }

  static final Parcelable.Creator<UserWorkingInfo> userWorkingInfoCreator =
      new Parcelable.Creator<UserWorkingInfo>() {
        @Override
        public UserWorkingInfo createFromParcel(Parcel source) {
          String result;
          UserWorkingInfoDataBean pd;
          result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Read after result, mirroring writeToParcel; the single call consumes the whole nested
          // bean.
          pd = dataBeanAdapter.readFromParcel(source);
          return new UserWorkingInfo(
            result,
            pd
            );
        }

        @Override
        public UserWorkingInfo[] newArray(int size) {
          return new UserWorkingInfo[size];
        }
      };

  static void writeToParcel(UserWorkingInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
