package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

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
      return new CommonHeadViewInfo[size];
    }
  };

  /**
   * title is written before desc. Both are strings, so reading them in the other order would swap
   * them silently.
   */
  static void writeToParcel(CommonHeadViewInfo value, Parcel dest, int flags) {
    c.x.a(value.getTitle(), dest, flags);
    c.x.a(value.getDesc(), dest, flags);
  }

  static CommonHeadViewInfo readFromParcel(Parcel source) {
    String title;
    String desc;

    // Must read in the write order: title, then desc.
    title = c.x.a(source);
    desc = c.x.a(source);

    CommonHeadViewInfo value = new CommonHeadViewInfo(title, desc);
    return value;
  }
}
