/*
 * Parcels an InterviewListInfoResultBean as eighteen values in an order of its own. The status
 * string comes first, then the two longs, then four ints, and after them the remaining strings,
 * ints and the two doubles. It has the same field names as the detail bean but in a different
 * sequence. Here jobSalaryRange is a string rather than an int, so neither bean's parcel can be
 * read with the other's creator. createFromParcel and writeToParcel must change together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInterviewListInfoResultBean {

  static final Parcelable.Creator<InterviewListInfoResultBean> creator = new Parcelable.Creator<InterviewListInfoResultBean>() {
    @Override
    public InterviewListInfoResultBean createFromParcel(Parcel source) {
      // The type sequence to keep in step with writeToParcel is String, long, long, int, int, int,
      // int, String, String, String, int, String, String, String, int, int, double, double.
      return new InterviewListInfoResultBean(
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // status
              source.readLong(), // interViewDate
              source.readLong(), // createDateTime
              source.readInt(), // id
              source.readInt(), // jobId
              source.readInt(), // jobType
              source.readInt(), // jobRequireDegree
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // corpName
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // interviewLocation
              source.readInt(), // cash
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobSalaryRange
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // jobRequireWorkYears
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // cityName
              source.readInt(), // corpScale
              source.readInt(), // themeColor
              source.readDouble(), // latitude
              source.readDouble() // longitude
      );
    }

    @Override
    public InterviewListInfoResultBean[] newArray(int size) {
      return new InterviewListInfoResultBean[size];
    }
  };

  static void writeToParcel(InterviewListInfoResultBean value, Parcel dest,
                            int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStatus(), dest, flags); // status
    dest.writeLong(value.getInterViewDate()); // interViewDate
    dest.writeLong(value.getCreateDateTime()); // createDateTime
    dest.writeInt(value.getId()); // id
    dest.writeInt(value.getJobId()); // jobId
    dest.writeInt(value.getJobType()); // jobType
    dest.writeInt(value.getJobRequireDegree()); // jobRequireDegree
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags); // jobName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags); // corpName
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getInterviewLocation(), dest, flags); // interviewLocation
    dest.writeInt(value.getCash()); // cash
    // jobSalaryRange goes through STRING_ADAPTER here, while the InterviewDataBean and detail
    // helpers use writeInt for the field of the same name.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobSalaryRange(), dest, flags); // jobSalaryRange
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireWorkYears(), dest, flags); // jobRequireWorkYears
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags); // cityName
    dest.writeInt(value.getCorpScale()); // corpScale
    dest.writeInt(value.getThemeColor()); // themeColor
    // latitude comes before longitude on both sides. Swapping only one side would silently
    // exchange the coordinates, because both are doubles and no type mismatch would show.
    dest.writeDouble(value.getLatitude()); // latitude
    dest.writeDouble(value.getLongitude()); // longitude
  }

  private PaperParcelInterviewListInfoResultBean() {
  }
}
