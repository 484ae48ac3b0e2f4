/*
 * Writes a BannerInfo as two string lists, the image list and then the title list, and reads them
 * back in that order to build a new instance. One list adapter, which handles each element with
 * the string adapter, serves both lists in both directions. CREATOR exposes the read path.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'BannerInfo'.
 *
 * @see BannerInfo
 */
final class PaperParcelBannerInfo {
  static final TypeAdapter<List<String>> stringListAdapter =
      new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

  private PaperParcelBannerInfo() {}

  static final Parcelable.Creator<BannerInfo> CREATOR
      = new Parcelable.Creator<BannerInfo>() {
    @Override
    public BannerInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public BannerInfo[] newArray(int size) {
      return new BannerInfo[size];
    }
  };

  static void writeToParcel(BannerInfo value, Parcel dest, int flags) {
    stringListAdapter.writeToParcel(value.getImageList(), dest, flags);
    stringListAdapter.writeToParcel(value.getTitleList(), dest, flags);
  }

  static BannerInfo readFromParcel(Parcel source) {
    List<String> imageList;
    List<String> titleList;

    // The two lists are separate values, and nothing here checks that the image and title lists
    // have the same length.
    imageList = stringListAdapter.readFromParcel(source);
    titleList = stringListAdapter.readFromParcel(source);

    BannerInfo value = new BannerInfo(imageList, titleList);
    return value;
  }
}
