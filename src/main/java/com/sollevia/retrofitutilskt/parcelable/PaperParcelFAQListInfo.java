/*
 * Parcels an FAQListInfo as a result string followed by a list of FAQListInfoDataBean entries. The
 * list adapter encodes each entry through faqDataAdapter, and createFromParcel and writeToParcel
 * share both adapters.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelFAQListInfo {
  static final TypeAdapter<FAQListInfoDataBean> faqDataAdapter
      = new ParcelableAdapter<FAQListInfoDataBean>(null);

  /**
   * Built after faqDataAdapter so the element adapter is already assigned; declared above it, this
   * would receive null.
   */
  static final TypeAdapter<List<FAQListInfoDataBean>> faqListAdapter
      = new ListAdapter<FAQListInfoDataBean>(PaperParcelFAQListInfo.faqDataAdapter);

  static final Parcelable.Creator<FAQListInfo> CREATOR = new Parcelable.Creator<FAQListInfo>() {
    public FAQListInfo createFromParcel(Parcel source) {
      java.lang.String result;
      result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      List<FAQListInfoDataBean> pdList;
      // The list comes back through the same adapter that wrote it, which decodes each element
      // with faqDataAdapter.
      pdList = PaperParcelFAQListInfo.faqListAdapter.readFromParcel(source);

      return new FAQListInfo(result, pdList);
    }

    public FAQListInfo[] newArray(int size) {
      return new FAQListInfo[size];
    }
  };

  private PaperParcelFAQListInfo() {
  }

  static void writeToParcel(FAQListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    PaperParcelFAQListInfo.faqListAdapter.writeToParcel(value.getPdList(), dest, flags);
  }
}
