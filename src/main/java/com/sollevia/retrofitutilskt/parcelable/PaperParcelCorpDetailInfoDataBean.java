/*
 * Converts a CorpDetailInfoDataBean to and from an Android Parcel. writeToParcel pushes
 * twenty-five values in one fixed sequence, and the CREATOR's createFromParcel pulls them back in
 * that same sequence before passing them to the bean's constructor. Nested beans and lists go
 * through the static adapters declared at the top, which the reader and the writer share, so both
 * directions use the same encoding. Strings use the library's string adapter, booleans travel as
 * ints and the coordinates as doubles.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelCorpDetailInfoDataBean {
  /**
   * The nested-bean adapters are each built with null as their only argument and are shared by
   * createFromParcel and writeToParcel.
   */
  static final TypeAdapter<IndustryDataBean> industryAdapter
      = new ParcelableAdapter<IndustryDataBean>(null);

  static final TypeAdapter<JobDataBean> jobAdapter
      = new ParcelableAdapter<JobDataBean>(null);

  /**
   * Declared after jobAdapter so that field is already assigned when this initializer runs. The
   * qualified name would let a forward reference compile, so moving this line above jobAdapter
   * would quietly hand the list adapter null.
   */
  static final TypeAdapter<List<JobDataBean>> jobListAdapter
      = new ListAdapter<JobDataBean>(PaperParcelCorpDetailInfoDataBean.jobAdapter);

  static final TypeAdapter<BaoJobDataBean> baoJobAdapter
      = new ParcelableAdapter<BaoJobDataBean>(null);

  static final TypeAdapter<List<BaoJobDataBean>> baoJobListAdapter
      = new ListAdapter<BaoJobDataBean>(PaperParcelCorpDetailInfoDataBean.baoJobAdapter);

  static final TypeAdapter<JobBetterCitySiteDataBean> citySiteAdapter
      = new ParcelableAdapter<JobBetterCitySiteDataBean>(null);

  static final TypeAdapter<StyleViewDataBean> styleViewAdapter
      = new ParcelableAdapter<StyleViewDataBean>(null);

  /**
   * Each photo entry is encoded with the same string adapter used for the scalar string fields.
   */
  static final TypeAdapter<List<java.lang.String>> photoListAdapter
      = new ListAdapter<java.lang.String>(StaticAdapters.STRING_ADAPTER);

  static final Parcelable.Creator<CorpDetailInfoDataBean> CREATOR = new Parcelable.Creator<CorpDetailInfoDataBean>() {
    // A Parcel carries no field names, so values are read strictly in the order writeToParcel
    // wrote them. Swapping, say, the corpId and corpMemberId reads would give each the other's
    // string and leave every later slot unchanged only because both are strings.
    public CorpDetailInfoDataBean createFromParcel(Parcel source) {
      java.lang.String corpAdvantage;
      corpAdvantage = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpId;
      corpId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpMemberId;
      corpMemberId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpUrl;
      corpUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpName;
      corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpNature;
      corpNature = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpScale;
      corpScale = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpTarget;
      corpTarget = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String corpVideo;
      corpVideo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      IndustryDataBean industry;
      industry = PaperParcelCorpDetailInfoDataBean.industryAdapter.readFromParcel(source);

      java.lang.String linkMan;
      linkMan = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String address;
      address = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String about;
      about = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String logoUrl;
      logoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // A boolean is stored as an int. writeToParcel writes only 1 or 0, and only 1 reads back as
      // true, e.g. true → 1 → 1 == 1 → true.
      boolean isBrandCorp;
      isBrandCorp = source.readInt() == 1;

      boolean isOpenLogo;
      isOpenLogo = source.readInt() == 1;

      boolean isLicenseAuthed;
      isLicenseAuthed = source.readInt() == 1;

      List<JobDataBean> jobs;
      jobs = PaperParcelCorpDetailInfoDataBean.jobListAdapter.readFromParcel(source);

      List<BaoJobDataBean> baoJobs;
      baoJobs = PaperParcelCorpDetailInfoDataBean.baoJobListAdapter.readFromParcel(source);

      JobBetterCitySiteDataBean citySite;
      citySite = PaperParcelCorpDetailInfoDataBean.citySiteAdapter.readFromParcel(source);

      boolean isGathered;
      isGathered = source.readInt() == 1;

      StyleViewDataBean styleView;
      styleView = PaperParcelCorpDetailInfoDataBean.styleViewAdapter.readFromParcel(source);

      List<java.lang.String> photos;
      photos = PaperParcelCorpDetailInfoDataBean.photoListAdapter.readFromParcel(source);

      // The last two slots are raw doubles, with no null marker, read latitude first.
      double currentLatitude;
      currentLatitude = source.readDouble();

      double currentLongitude;
      currentLongitude = source.readDouble();

      // Arguments are passed by position, so this sequence must match both the read order and the
      // constructor's parameter order.
      return new CorpDetailInfoDataBean(corpAdvantage, corpId, corpMemberId, corpUrl, corpName, corpNature, corpScale, corpTarget, corpVideo, industry, linkMan, address, about, logoUrl, isBrandCorp, isOpenLogo, isLicenseAuthed, jobs, baoJobs, citySite, isGathered, styleView, photos, currentLatitude, currentLongitude);
    }

    // Required by Parcelable.Creator; returns an array of the requested size whose entries are all
    // null.
    public CorpDetailInfoDataBean[] newArray(int size) {
      return new CorpDetailInfoDataBean[size];
    }
  };

  /**
   * Private, so the class is used only through its static CREATOR and writeToParcel.
   */
  private PaperParcelCorpDetailInfoDataBean() {
  }

  /**
   * Writes the same twenty-five slots the CREATOR reads, in the same order; a new field must go in
   * at the matching position in both methods. value must be non-null, since a getter is called on
   * it for every slot.
   */
  static void writeToParcel(CorpDetailInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpAdvantage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpMemberId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpNature(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpScale(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpTarget(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpVideo(), dest, flags);
    PaperParcelCorpDetailInfoDataBean.industryAdapter.writeToParcel(value.getIndustry(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLinkMan(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAddress(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAbout(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLogoUrl(), dest, flags);
    dest.writeInt(value.getIsBrandCorp() ? 1 : 0);
    dest.writeInt(value.getIsOpenLogo() ? 1 : 0);
    dest.writeInt(value.getIsLicenseAuthed() ? 1 : 0);
    PaperParcelCorpDetailInfoDataBean.jobListAdapter.writeToParcel(value.getJobs(), dest, flags);
    PaperParcelCorpDetailInfoDataBean.baoJobListAdapter.writeToParcel(value.getBaoJobs(), dest, flags);
    PaperParcelCorpDetailInfoDataBean.citySiteAdapter.writeToParcel(value.getCitySite(), dest, flags);
    dest.writeInt(value.getIsGathered() ? 1 : 0);
    PaperParcelCorpDetailInfoDataBean.styleViewAdapter.writeToParcel(value.getStyleView(), dest, flags);
    PaperParcelCorpDetailInfoDataBean.photoListAdapter.writeToParcel(value.getPhotos(), dest, flags);
    // getLatitude and getLongitude fill the slots that createFromParcel reads back as
    // currentLatitude and currentLongitude.
    dest.writeDouble(value.getLatitude());
    dest.writeDouble(value.getLongitude());
  }
}
