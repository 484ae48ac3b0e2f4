/*
 * Moves an AppVersionInfo through a Parcel as its result string and then its Varsion object, and
 * rebuilds it from the same two values in the same order. CREATOR delegates to readFromParcel, and
 * the Varsion value is written and read only through versionAdapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'AppVersionInfo'.
 *
 * @see AppVersionInfo
 */
final class PaperParcelAppVersionInfo {
  static final TypeAdapter<Varsion> versionAdapter =
      new ParcelableAdapter<>(null);

  private PaperParcelAppVersionInfo() {}

  static final Parcelable.Creator<AppVersionInfo> CREATOR
      = new Parcelable.Creator<AppVersionInfo>() {
    @Override
    public AppVersionInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AppVersionInfo[] newArray(int size) {
      return new AppVersionInfo[size];
    }
  };

  static void writeToParcel(AppVersionInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    versionAdapter.writeToParcel(value.getVarsion(), dest, flags);
  }

  static AppVersionInfo readFromParcel(Parcel source) {
    String result;
    Varsion varsion;

    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    // This read must come after the result string is read, mirroring writeToParcel; reversing the
    // two reads would hand the string bytes to versionAdapter.
    varsion = versionAdapter.readFromParcel(source);

    AppVersionInfo value = new AppVersionInfo(result, varsion);
    return value;
  }
}
