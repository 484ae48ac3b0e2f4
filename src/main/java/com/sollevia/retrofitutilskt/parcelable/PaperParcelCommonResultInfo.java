/*
 * Carries a CommonResultInfo through a Parcel as a single result string. writeToParcel writes it,
 * and readFromParcel reads it back into the one-argument constructor. CREATOR is the
 * platform-facing entry to the read path.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Auto-magic helper class for parcelable 'CommonResultInfo'.
 *
 * @see CommonResultInfo
 */
final class PaperParcelCommonResultInfo {
  private PaperParcelCommonResultInfo() {}

  static final Parcelable.Creator<CommonResultInfo> CREATOR
      = new Parcelable.Creator<CommonResultInfo>() {
    @Override
    public CommonResultInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public CommonResultInfo[] newArray(int size) {
      return new CommonResultInfo[size];
    }
  };

  static void writeToParcel(CommonResultInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
  }

  static CommonResultInfo readFromParcel(Parcel source) {
    String result;

    // With a single value, no ordering can go wrong; a new field must be written and read at the
    // same position.
    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

    CommonResultInfo value = new CommonResultInfo(result);
    return value;
  }
}
