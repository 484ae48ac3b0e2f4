/*
 * Parcels an ExpectJobInfo as one expectJob string followed by five ints. createFromParcel reads
 * the string and then hopeJob1 through hopeJob5, in the same order writeToParcel wrote them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelExpectJobInfo {
  static final Parcelable.Creator<ExpectJobInfo> CREATOR = new Parcelable.Creator<ExpectJobInfo>() {
    public ExpectJobInfo createFromParcel(Parcel source) {
      java.lang.String expectJob;
      expectJob = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // The five ints are read in their numbered order. Because all five share a type, a
      // misordered read would not fail; it would only swap the values between slots.
      int hopeJob1;
      hopeJob1 = source.readInt();

      int hopeJob2;
      hopeJob2 = source.readInt();

      int hopeJob3;
      hopeJob3 = source.readInt();

      int hopeJob4;
      hopeJob4 = source.readInt();

      int hopeJob5;
      hopeJob5 = source.readInt();

      return new ExpectJobInfo(expectJob, hopeJob1, hopeJob2, hopeJob3, hopeJob4, hopeJob5);
    }

    public ExpectJobInfo[] newArray(int size) {
      return new ExpectJobInfo[size];
    }
  };

  private PaperParcelExpectJobInfo() {
  }

  static void writeToParcel(ExpectJobInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getExpectJob(), dest, flags);
    // Written as hopeJob1 to hopeJob5 in turn, matching the read order in createFromParcel.
    dest.writeInt(value.getHopeJob1());
    dest.writeInt(value.getHopeJob2());
    dest.writeInt(value.getHopeJob3());
    dest.writeInt(value.getHopeJob4());
    dest.writeInt(value.getHopeJob5());
  }
}
