/*
 * Parcels an InterviewListInfoDataBean as an errorCode int followed by a list of
 * InterviewListInfoResultBean. The list is handled by resultListAdapter, which hands each element
 * to resultItemAdapter. The read side consumes the int before the list, matching the write side.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;

final class PaperParcelInterviewListInfoDataBean {

  /**
   * Must stay declared before resultListAdapter, whose initializer passes it in as the element
   * adapter. Static fields initialise in source order.
   */
  static final TypeAdapter<InterviewListInfoResultBean> resultItemAdapter =
          new ParcelableAdapter<InterviewListInfoResultBean>(null);

  static final TypeAdapter<List<InterviewListInfoResultBean>> resultListAdapter =
          new ListAdapter<InterviewListInfoResultBean>(resultItemAdapter);

  static final Parcelable.Creator<InterviewListInfoDataBean> creator
          = new Parcelable.Creator<InterviewListInfoDataBean>() {
    @Override
    public InterviewListInfoDataBean createFromParcel(Parcel source) {
      return new InterviewListInfoDataBean(
              source.readInt(), // errorCode
              resultListAdapter.readFromParcel(source) // result
      );
    }

    @Override
    public InterviewListInfoDataBean[] newArray(int size) {
      return new InterviewListInfoDataBean[size];
    }
  };

  static void writeToParcel(InterviewListInfoDataBean value, Parcel dest, int flags) {
    dest.writeInt(value.getErrorCode()); // errorCode
    resultListAdapter.writeToParcel(value.getResult(), dest, flags); // result
  }

  private PaperParcelInterviewListInfoDataBean() {
  }
}
