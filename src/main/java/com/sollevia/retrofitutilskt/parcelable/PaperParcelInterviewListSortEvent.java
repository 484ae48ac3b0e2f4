/*
 * Parcels an InterviewListSortEvent as two ints: the sort status as it is, then the refresh flag
 * encoded as 1 or 0. The creator turns the flag back into true only when it reads 1, so a written
 * true returns true and a stored 0 returns false.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelInterviewListSortEvent {

  static final Parcelable.Creator<InterviewListSortEvent> creator = new Parcelable.Creator<InterviewListSortEvent>() {
    @Override
    public InterviewListSortEvent createFromParcel(Parcel source) {
      return new InterviewListSortEvent(
              source.readInt(),
              source.readInt() == 1
      );
    }

    @Override
    public InterviewListSortEvent[] newArray(int size) {
      return new InterviewListSortEvent[size];
    }
  };

  static void writeToParcel(InterviewListSortEvent value, Parcel dest,
                            int flags) {
    dest.writeInt(value.getSortStatus());
    dest.writeInt(value.isRefresh() ? 1 : 0);
  }

  private PaperParcelInterviewListSortEvent() {
  }
}
