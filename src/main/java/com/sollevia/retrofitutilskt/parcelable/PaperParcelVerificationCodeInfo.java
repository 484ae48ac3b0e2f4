/*
 * Parcels a VerificationCodeInfo as a result string followed by a nested VerificationCodeDataBean.
 * The nested bean goes through dataBeanAdapter, which defers to the bean's own Parcelable support,
 * so the bean's layout is not set here. writeToParcel and createFromParcel both use the order
 * result, then pd.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelVerificationCodeInfo {
  static final TypeAdapter<VerificationCodeDataBean> dataBeanAdapter =
      new ParcelableAdapter<VerificationCodeDataBean>(null);

  private PaperParcelVerificationCodeInfo() {
  }

  static final Parcelable.Creator<VerificationCodeInfo> verificationCodeInfoCreator =
      new Parcelable.Creator<VerificationCodeInfo>() {
        @Override
        public VerificationCodeInfo createFromParcel(Parcel source) {
          String result;
          VerificationCodeDataBean pd;
          result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Read after result to match the write order; the adapter consumes the whole nested bean
          // in this one call.
          pd = dataBeanAdapter.readFromParcel(source);
          return new VerificationCodeInfo(
            result,
            pd
            );
        }

        @Override
        public VerificationCodeInfo[] newArray(int size) {
          return new VerificationCodeInfo[size];
        }
      };

  static void writeToParcel(VerificationCodeInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }
}
