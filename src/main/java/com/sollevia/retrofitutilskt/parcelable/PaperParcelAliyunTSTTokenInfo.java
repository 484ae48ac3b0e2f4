package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'AliyunTSTTokenInfo'.
 *
 * @see AliyunTSTTokenInfo
 */
final class PaperParcelAliyunTSTTokenInfo {
  static final a_2<StsToken> tokenAdapter =
      new b<>(null);

  /**
   * Holds only static members, so the private constructor stops anyone creating instances.
   */
  private PaperParcelAliyunTSTTokenInfo() {}

  static final Parcelable.Creator<AliyunTSTTokenInfo> CREATOR
      = new Parcelable.Creator<AliyunTSTTokenInfo>() {
    @Override
    public AliyunTSTTokenInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AliyunTSTTokenInfo[] newArray(int size) {
      return new AliyunTSTTokenInfo[size];
    }
  };

  /**
   * Writes result, then the STS token. readFromParcel reads them in this same order because the
   * parcel stores values by position.
   */
  static void writeToParcel(AliyunTSTTokenInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    tokenAdapter.a(value.getStsToken(), dest, flags);
  }

  static AliyunTSTTokenInfo readFromParcel(Parcel source) {
    String result;
    StsToken token;

    // Reads must match the write order exactly.
    result = c.x.a(source);
    token = tokenAdapter.a(source);

    AliyunTSTTokenInfo value = new AliyunTSTTokenInfo(result, token);
    return value;
  }
}
