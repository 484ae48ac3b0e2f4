/*
 * Parcels an InterviewActionResultInfoDataBean as a single int, which createFromParcel reads
 * straight into the one-argument constructor. No library adapters are used because the only value
 * is a primitive.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelInterviewActionResultInfoDataBean {

  static final Parcelable.Creator<InterviewActionResultInfoDataBean> creator = new Parcelable.Creator<InterviewActionResultInfoDataBean>() {
    @Override
    public InterviewActionResultInfoDataBean createFromParcel(Parcel source) {
      return new InterviewActionResultInfoDataBean(
              source.readInt() // errorCode
      );
    }

    @Override
    public InterviewActionResultInfoDataBean[] newArray(int size) {
      return new InterviewActionResultInfoDataBean[size];
    }
  };

  static void writeToParcel(InterviewActionResultInfoDataBean value, Parcel dest,
                            int flags) {
    dest.writeInt(value.getErrorCode()); // errorCode
  }

  private PaperParcelInterviewActionResultInfoDataBean() {
  }
}
