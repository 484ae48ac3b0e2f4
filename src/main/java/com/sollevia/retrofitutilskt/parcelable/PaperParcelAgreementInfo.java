/*
 * Moves an AgreementInfo into and out of an Android Parcel as two values in a fixed sequence: the
 * result string, then the nested AgreementInfoDataBean. CREATOR is what the platform calls to
 * rebuild an instance, and it simply delegates to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'AgreementInfo'.
 *
 * @see AgreementInfo
 */
final class PaperParcelAgreementInfo {
  static final TypeAdapter<AgreementInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<>(null);

  private PaperParcelAgreementInfo() {}

  static final Parcelable.Creator<AgreementInfo> CREATOR
      = new Parcelable.Creator<AgreementInfo>() {
    @Override
    public AgreementInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AgreementInfo[] newArray(int size) {
      return new AgreementInfo[size];
    }
  };

  static void writeToParcel(AgreementInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  static AgreementInfo readFromParcel(Parcel source) {
    String result;
    AgreementInfoDataBean dataBean;

    // Reads must follow the write order in writeToParcel, because a parcel stores no field names
    // and each read just takes the next value.
    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    dataBean = dataBeanAdapter.readFromParcel(source);

    AgreementInfo value = new AgreementInfo(result, dataBean);
    return value;
  }
}
