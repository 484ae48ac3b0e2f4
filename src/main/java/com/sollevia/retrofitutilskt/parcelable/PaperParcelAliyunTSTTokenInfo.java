/*
 * Writes and reads an AliyunTSTTokenInfo as a result string followed by its StsToken, and supplies
 * CREATOR so the platform can rebuild instances. The token goes through tokenAdapter in both
 * directions, and readFromParcel hands both values to the two-argument constructor in the order
 * they were written.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'AliyunTSTTokenInfo'.
 *
 * @see AliyunTSTTokenInfo
 */
final class PaperParcelAliyunTSTTokenInfo {
  static final TypeAdapter<StsToken> tokenAdapter =
      new ParcelableAdapter<>(null);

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

  static void writeToParcel(AliyunTSTTokenInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // The getter is getStsToken while the read side uses a local named token; both refer to the
    // same second slot in the parcel.
    tokenAdapter.writeToParcel(value.getStsToken(), dest, flags);
  }

  static AliyunTSTTokenInfo readFromParcel(Parcel source) {
    String result;
    StsToken token;

    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    token = tokenAdapter.readFromParcel(source);

    AliyunTSTTokenInfo value = new AliyunTSTTokenInfo(result, token);
    return value;
  }
}
