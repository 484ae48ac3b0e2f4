/*
 * Parcels a MyFavoriteJobListInfoDataBeanResult as eleven values of mixed type: ints for jobId,
 * bonus and jobSalaryRange, a long for favorDate, and strings for the rest. writeToParcel and
 * readFromParcel walk the fields in the same order, and each read must use the same primitive type
 * as its write.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelMyFavoriteJobListInfoDataBeanResult {
  static final Parcelable.Creator<MyFavoriteJobListInfoDataBeanResult> CREATOR =
      new Parcelable.Creator<MyFavoriteJobListInfoDataBeanResult>() {
        @Override
        public MyFavoriteJobListInfoDataBeanResult createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MyFavoriteJobListInfoDataBeanResult[] newArray(int size) {
          return newTypedArray(size);
        }

        // Reads the eleven values in the order writeToParcel writes them and passes them by
        // position to the constructor.
        public MyFavoriteJobListInfoDataBeanResult readFromParcel(Parcel source) {
          int temp_jobId;
          temp_jobId = source.readInt();
          java.lang.String temp_jobName;
          temp_jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_corpName;
          temp_corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          long temp_favorDate;
          // favorDate is a long and takes 8 bytes where an int takes 4, so reading it with readInt
          // would misalign every field after it.
          temp_favorDate = source.readLong();
          java.lang.String temp_logUrl;
          temp_logUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_corpLogo;
          temp_corpLogo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          int temp_bonus;
          // bonus and jobSalaryRange are plain ints, read and written directly with no adapter.
          temp_bonus = source.readInt();
          java.lang.String temp_jobRequireDegree;
          temp_jobRequireDegree = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_jobRequireWorkYears;
          temp_jobRequireWorkYears = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          int temp_jobSalaryRange;
          temp_jobSalaryRange = source.readInt();
          java.lang.String temp_jobTreatment;
          temp_jobTreatment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The arguments mix int, String and long by position. The types catch some swaps, but
          // two Strings such as jobName and corpName can be exchanged without a compile error.
          return new MyFavoriteJobListInfoDataBeanResult(temp_jobId, temp_jobName, temp_corpName, temp_favorDate, temp_logUrl, temp_corpLogo, temp_bonus, temp_jobRequireDegree, temp_jobRequireWorkYears, temp_jobSalaryRange, temp_jobTreatment);
        }

        public MyFavoriteJobListInfoDataBeanResult[] newTypedArray(int size) {
          return new MyFavoriteJobListInfoDataBeanResult[size];
        }
      };

    /**
     * The writes use the same order and types as readFromParcel: int, String, String, long,
     * String, String, int, String, String, int, String.
     */
    static void writeToParcel(MyFavoriteJobListInfoDataBeanResult value, Parcel dest, int flags) {
    dest.writeInt(value.getJobId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
    dest.writeLong(value.getFavorDate());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLogUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpLogo(), dest, flags);
    dest.writeInt(value.getBonus());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireDegree(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireWorkYears(), dest, flags);
    dest.writeInt(value.getJobSalaryRange());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobTreatment(), dest, flags);
  }

  private PaperParcelMyFavoriteJobListInfoDataBeanResult() {
    // Non-instantiable
  }
}
