/*
 * Parcels an InterviewDetailInfo in the same three-part shape as the action-result wrapper: an
 * int-encoded status flag, a message string, then the nested InterviewDetailInfoDataBean through
 * dataAdapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewDetailInfo {

  static final TypeAdapter<InterviewDetailInfoDataBean> dataAdapter =
          new ParcelableAdapter<InterviewDetailInfoDataBean>(null);

  static final Parcelable.Creator<InterviewDetailInfo> creator = new Parcelable.Creator<InterviewDetailInfo>() {
    @Override
    public InterviewDetailInfo createFromParcel(Parcel source) {
      // The reads mirror writeToParcel below: status as an int compared with 1, then the message,
      // then the bean. A stored 0 yields false.
      return new InterviewDetailInfo(
              source.readInt() == 1, // status
              StaticAdapters.STRING_ADAPTER.readFromParcel(source),
              dataAdapter.readFromParcel(source)
      );
    }

    @Override
    public InterviewDetailInfo[] newArray(int size) {
      return new InterviewDetailInfo[size];
    }
  };

  static void writeToParcel(InterviewDetailInfo value, Parcel dest, int flags) {
    // A true status is written as 1, the only value the creator maps back to true.
    dest.writeInt(value.getStatus() ? 1 : 0); // status
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags); // msg
    dataAdapter.writeToParcel(value.getData(), dest, flags); // data
  }

  private PaperParcelInterviewDetailInfo() {
  }
}
