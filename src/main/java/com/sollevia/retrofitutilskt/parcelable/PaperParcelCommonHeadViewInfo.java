/*
 * Writes a CommonHeadViewInfo as two strings, title then desc, and reads them back in that order
 * to build a new instance. CREATOR passes platform rebuilds to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Auto-magic helper class for parcelable 'CommonHeadViewInfo'.
 *
 * @see CommonHeadViewInfo
 */
final class PaperParcelCommonHeadViewInfo {
  private PaperParcelCommonHeadViewInfo() {}

  static final Parcelable.Creator<CommonHeadViewInfo> CREATOR
      = new Parcelable.Creator<CommonHeadViewInfo>() {
    @Override
    public CommonHeadViewInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public CommonHeadViewInfo[] newArray(int size) {
      // Returns an array of the requested length with every slot null.
      return new CommonHeadViewInfo[size];
    }
  };

  static void writeToParcel(CommonHeadViewInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTitle(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDesc(), dest, flags);
  }

  static CommonHeadViewInfo readFromParcel(Parcel source) {
    String title;
    String desc;

    // Both values are strings, so reading desc before title would not fail but would swap the text
    // between the two fields.
    title = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    desc = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

    CommonHeadViewInfo value = new CommonHeadViewInfo(title, desc);
    return value;
  }
}
