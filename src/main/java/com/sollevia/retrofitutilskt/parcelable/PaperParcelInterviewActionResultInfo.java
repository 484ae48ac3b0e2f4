/*
 * Parcels an InterviewActionResultInfo as a status flag, a message string and a nested data bean,
 * in that order on both the write and the read paths.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewActionResultInfo {

  static final TypeAdapter<InterviewActionResultInfoDataBean> dataAdapter =
          new ParcelableAdapter<InterviewActionResultInfoDataBean>(null);

  static final Parcelable.Creator<InterviewActionResultInfo> creator = new Parcelable.Creator<InterviewActionResultInfo>() {
    @Override
    public InterviewActionResultInfo createFromParcel(Parcel source) {
      // The boolean is stored as an int, and only 1 reads back as true. A written true (1) becomes
      // true, while any other value, such as 0 or 2, becomes false.
      return new InterviewActionResultInfo(
              source.readInt() == 1, // status
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // msg
              dataAdapter.readFromParcel(source)
      );
    }

    @Override
    public InterviewActionResultInfo[] newArray(int size) {
      return new InterviewActionResultInfo[size];
    }
  };

  static void writeToParcel(InterviewActionResultInfo value, Parcel dest,
                            int flags) {
    dest.writeInt(value.getStatus() ? 1 : 0); // status
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    dataAdapter.writeToParcel(value.getData(), dest, flags);
  }

  private PaperParcelInterviewActionResultInfo() {
  }
}
