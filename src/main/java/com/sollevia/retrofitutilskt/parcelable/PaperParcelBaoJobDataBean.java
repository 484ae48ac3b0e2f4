package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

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

  /**
   * Fifteen values are written in this exact sequence: booleans as int 1 or 0, ints raw, and
   * strings in between. readFromParcel depends on this order value for value.
   */
  static void writeToParcel(BaoJobDataBean value, Parcel dest, int flags) {
    c.x.a(value.getJobId(), dest, flags);
    c.x.a(value.getJobName(), dest, flags);
    c.x.a(value.getJobUrl(), dest, flags);
    c.x.a(value.getCorpId(), dest, flags);
    c.x.a(value.getCorpName(), dest, flags);
    c.x.a(value.getCorpUrl(), dest, flags);
    dest.writeInt(value.getIsEmergency() ? 1 : 0);
    dest.writeInt(value.getIsNew() ? 1 : 0);
    dest.writeInt(value.getSalaryRange());
    c.x.a(value.getRefreshDate(), dest, flags);
    c.x.a(value.getNeedPerson(), dest, flags);
    dest.writeInt(value.getIsGather() ? 1 : 0);
    dest.writeInt(value.getRequireDegree());
    dest.writeInt(value.getRequireWorkYears());
    c.x.a(value.getTreatment(), dest, flags);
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

    jobId = c.x.a(source);
    jobName = c.x.a(source);
    jobUrl = c.x.a(source);
    corpId = c.x.a(source);
    corpName = c.x.a(source);
    corpUrl = c.x.a(source);
    // A boolean reads true only for exactly 1, so any other int, such as 0 or 2, becomes false.
    isEmergency = source.readInt() == 1;
    isNew = source.readInt() == 1;
    // salaryRange, requireDegree and requireWorkYears are plain ints. They come back unchanged,
    // with no range check.
    salaryRange = source.readInt();
    refreshDate = c.x.a(source);
    needPerson = c.x.a(source);
    // isGather sits after needPerson and before the two ints, matching the write order.
    isGather = source.readInt() == 1;
    requireDegree = source.readInt();
    requireWorkYears = source.readInt();
    treatment = c.x.a(source);

    BaoJobDataBean value = new BaoJobDataBean(jobId, jobName, jobUrl, corpId, corpName, corpUrl, isEmergency, isNew, salaryRange, refreshDate, needPerson, isGather, requireDegree, requireWorkYears, treatment);
    return value;
  }
}
