/*
 * Serializes a BaoJobDataBean as fifteen values in a fixed sequence of strings, ints and booleans,
 * and rebuilds it by reading the same sequence into the fifteen-argument constructor. Booleans are
 * stored as ints, 1 for true and 0 for false. CREATOR hands the platform's rebuild requests to
 * readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Auto-magic helper class for parcelable 'BaoJobDataBean'.
 *
 * @see BaoJobDataBean
 */
final class PaperParcelBaoJobDataBean {
  private PaperParcelBaoJobDataBean() {}

  static final Parcelable.Creator<BaoJobDataBean> CREATOR
      = new Parcelable.Creator<BaoJobDataBean>() {
    @Override
    public BaoJobDataBean createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public BaoJobDataBean[] newArray(int size) {
      return new BaoJobDataBean[size];
    }
  };

  static void writeToParcel(BaoJobDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpUrl(), dest, flags);
    // Booleans become ints: true writes 1 and false writes 0, and each takes one int slot, just
    // like salaryRange.
    dest.writeInt(value.getIsEmergency() ? 1 : 0);
    dest.writeInt(value.getIsNew() ? 1 : 0);
    dest.writeInt(value.getSalaryRange());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRefreshDate(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNeedPerson(), dest, flags);
    dest.writeInt(value.getIsGather() ? 1 : 0);
    // requireDegree and requireWorkYears are plain ints, and their order must match the read side;
    // a swap would not fail but would exchange the two values.
    dest.writeInt(value.getRequireDegree());
    dest.writeInt(value.getRequireWorkYears());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTreatment(), dest, flags);
  }

  static BaoJobDataBean readFromParcel(Parcel source) {
    String jobId;
    String jobName;
    String jobUrl;
    String corpId;
    String corpName;
    String corpUrl;
    boolean isEmergency;
    boolean isNew;
    int salaryRange;
    String refreshDate;
    String needPerson;
    boolean isGather;
    int requireDegree;
    int requireWorkYears;
    String treatment;

    jobId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    jobUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    corpId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    corpUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    // Only the exact value 1 decodes as true, and 0 or any other int yields false. For example, a
    // parcel written with 1 for isEmergency reads back true.
    isEmergency = source.readInt() == 1;
    isNew = source.readInt() == 1;
    salaryRange = source.readInt();
    refreshDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    needPerson = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    isGather = source.readInt() == 1;
    requireDegree = source.readInt();
    requireWorkYears = source.readInt();
    treatment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

    // Arguments follow the read order. Same-typed neighbours such as isEmergency and isNew, or
    // requireDegree and requireWorkYears, could be swapped here without any compile error.
    BaoJobDataBean value = new BaoJobDataBean(jobId, jobName, jobUrl, corpId, corpName, corpUrl, isEmergency, isNew, salaryRange, refreshDate, needPerson, isGather, requireDegree, requireWorkYears, treatment);
    return value;
  }
}
