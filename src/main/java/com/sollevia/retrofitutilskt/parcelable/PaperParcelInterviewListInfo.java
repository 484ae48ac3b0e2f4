/*
 * Parcels an InterviewListInfo as a status flag, a message string and a nested
 * InterviewListInfoDataBean. It uses the same 1 or 0 boolean encoding as the other response
 * wrappers in this package.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewListInfo {

  /**
   * The nested list bean, including its result list, is written and read as one Parcelable value
   * through this adapter.
   */
  static final TypeAdapter<InterviewListInfoDataBean> dataAdapter =
          new ParcelableAdapter<InterviewListInfoDataBean>(null);

  static final Parcelable.Creator<InterviewListInfo> creator = new Parcelable.Creator<InterviewListInfo>() {
    @Override
    public InterviewListInfo createFromParcel(Parcel source) {
      return new InterviewListInfo(
              source.readInt() == 1, // status
              StaticAdapters.STRING_ADAPTER.readFromParcel(source),
              dataAdapter.readFromParcel(source)
      );
    }

    @Override
    public InterviewListInfo[] newArray(int size) {
      return new InterviewListInfo[size];
    }
  };

  static void writeToParcel(InterviewListInfo value, Parcel dest, int flags) {
    // A true status is written as 1 and false as 0. The creator treats only 1 as true.
    dest.writeInt(value.getStatus() ? 1 : 0); // status
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags); // msg
    dataAdapter.writeToParcel(value.getData(), dest, flags); // data
  }

  private PaperParcelInterviewListInfo() {
  }
}
