/*
 * Parcels an InterviewDataBean as fifteen values, written and read in one fixed sequence.
 * Primitives go directly through Parcel int and long calls, while the five strings go through
 * STRING_ADAPTER. creator passes the values to the constructor in read order, so the constructor's
 * parameter order is part of the layout. A change to any field's type or position has to be made
 * in writeToParcel, createFromParcel and the constructor together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewDataBean {

  static final Parcelable.Creator<InterviewDataBean> creator = new Parcelable.Creator<InterviewDataBean>() {
    @Override
    public InterviewDataBean createFromParcel(Parcel source) {
      // The two longs sit second and last. Reading either one with readInt would take the wrong
      // width and misalign every later field.
      return new InterviewDataBean(
              source.readInt(), // id
              source.readLong(), // interViewDate
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // corpName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // interviewLocation
              source.readInt(), // cash
              source.readInt(), // status
              source.readInt(), // jobId
              source.readInt(), // jobType
              source.readInt(), // jobSalaryRange
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobRequireWorkYears
              source.readInt(), // jobRequireDegree
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // cityName
              source.readInt(), // corpScale
              source.readLong() // createDateTime
      );
    }

    @Override
    public InterviewDataBean[] newArray(int size) {
      return new InterviewDataBean[size];
    }
  };

  /**
   * status is written here as an int. The detail and list-result beans carry their status as a
   * string, so the layouts of these beans are not interchangeable.
   */
  static void writeToParcel(InterviewDataBean value, Parcel dest, int flags) {
    dest.writeInt(value.getId()); // id
    dest.writeLong(value.getInterViewDate()); // interViewDate
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags); // jobName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags); // corpName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInterviewLocation(), dest, flags); // interviewLocation
    dest.writeInt(value.getCash()); // cash
    dest.writeInt(value.getStatus()); // status
    dest.writeInt(value.getJobId()); // jobId
    dest.writeInt(value.getJobType()); // jobType
    dest.writeInt(value.getJobSalaryRange()); // jobSalaryRange
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireWorkYears(), dest, flags); // jobRequireWorkYears
    dest.writeInt(value.getJobRequireDegree()); // jobRequireDegree
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags); // cityName
    dest.writeInt(value.getCorpScale()); // corpScale
    dest.writeLong(value.getCreateDateTime()); // createDateTime
  }

  private PaperParcelInterviewDataBean() {
  }
}
