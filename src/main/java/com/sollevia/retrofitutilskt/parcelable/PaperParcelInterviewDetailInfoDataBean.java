/*
 * Parcels an InterviewDetailInfoDataBean as eighteen values: the fifteen-value layout of
 * InterviewDataBean with themeColor, latitude and longitude appended. One difference sits inside
 * the shared prefix. Here status is a string written through STRING_ADAPTER, while
 * InterviewDataBean writes it as an int. writeToParcel and createFromParcel must keep the same
 * order and types, since the Parcel carries no field names.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewDetailInfoDataBean {

  static final Parcelable.Creator<InterviewDetailInfoDataBean> creator = new Parcelable.Creator<InterviewDetailInfoDataBean>() {
    @Override
    public InterviewDetailInfoDataBean createFromParcel(Parcel source) {
      // The last four values are read as long, int, double, double, matching writeLong, writeInt
      // and the two writeDouble calls.
      return new InterviewDetailInfoDataBean(
              source.readInt(), // id
              source.readLong(), // interViewDate
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // corpName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // interviewLocation
              source.readInt(), // cash
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // status
              source.readInt(), // jobId
              source.readInt(), // jobType
              source.readInt(), // jobSalaryRange
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobRequireWorkYears
              source.readInt(), // jobRequireDegree
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // cityName
              source.readInt(), // corpScale
              source.readLong(), // createDateTime
              source.readInt(), // themeColor
              source.readDouble(), // latitude
              source.readDouble() // longitude
      );
    }

    @Override
    public InterviewDetailInfoDataBean[] newArray(int size) {
      return new InterviewDetailInfoDataBean[size];
    }
  };

  /**
   * status sits seventh as a string. A parcel written by the InterviewDataBean helper therefore
   * cannot be read with this creator, even for the fields the two share.
   */
  static void writeToParcel(InterviewDetailInfoDataBean value, Parcel dest,
                            int flags) {
    dest.writeInt(value.getId()); // id
    dest.writeLong(value.getInterViewDate()); // interViewDate
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags); // jobName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags); // corpName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInterviewLocation(), dest, flags); // interviewLocation
    dest.writeInt(value.getCash()); // cash
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStatus(), dest, flags); // status
    dest.writeInt(value.getJobId()); // jobId
    dest.writeInt(value.getJobType()); // jobType
    dest.writeInt(value.getJobSalaryRange()); // jobSalaryRange
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireWorkYears(), dest, flags); // jobRequireWorkYears
    dest.writeInt(value.getJobRequireDegree()); // jobRequireDegree
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags); // cityName
    dest.writeInt(value.getCorpScale()); // corpScale
    dest.writeLong(value.getCreateDateTime()); // createDateTime
    // The three appended values come after createDateTime. To add another field, append it at the
    // same position on both sides.
    dest.writeInt(value.getThemeColor()); // themeColor
    dest.writeDouble(value.getLatitude()); // latitude
    dest.writeDouble(value.getLongitude()); // longitude
  }

  private PaperParcelInterviewDetailInfoDataBean() {
  }
}
