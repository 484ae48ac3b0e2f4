package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'AgreementInfo'.
 *
 * @see AgreementInfo
 */
final class PaperParcelAgreementInfo {
  static final a_2<AgreementInfoDataBean> dataBeanAdapter =
      new b<>(null);

  /**
   * Holds only static members, so the private constructor stops anyone creating instances.
   */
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

  /**
   * Writes result, then pd. readFromParcel must read them in exactly this order because the parcel
   * keeps values by position only.
   */
  static void writeToParcel(AgreementInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    dataBeanAdapter.a(value.getPd(), dest, flags);
  }

  static AgreementInfo readFromParcel(Parcel source) {
    String result;
    AgreementInfoDataBean dataBean;

    result = c.x.a(source);
    dataBean = dataBeanAdapter.a(source);

    AgreementInfo value = new AgreementInfo(result, dataBean);
    return value;
  }
}
