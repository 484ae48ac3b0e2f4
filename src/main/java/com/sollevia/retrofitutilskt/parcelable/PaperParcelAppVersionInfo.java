package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'AppVersionInfo'.
 *
 * @see AppVersionInfo
 */
final class PaperParcelAppVersionInfo {
  /**
   * Created once when the class loads and reused for every write and read of the varsion field.
   */
  static final a_2<Varsion> versionAdapter =
      new b<>(null);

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

  /**
   * Writes result, then varsion. readFromParcel must keep this order because the parcel keeps
   * values by position only.
   */
  static void writeToParcel(AppVersionInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    versionAdapter.a(value.getVarsion(), dest, flags);
  }

  static AppVersionInfo readFromParcel(Parcel source) {
    String result;
    Varsion varsion;

    result = c.x.a(source);
    varsion = versionAdapter.a(source);

    AppVersionInfo value = new AppVersionInfo(result, varsion);
    return value;
  }
}
