/*
 * Parcels a CorpIndustryDataBean as an int id followed by its name string. createFromParcel reads
 * the same two slots in that order and builds the bean from them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCorpIndustryDataBean {
  static final Parcelable.Creator<CorpIndustryDataBean> CREATOR = new Parcelable.Creator<CorpIndustryDataBean>() {
    public CorpIndustryDataBean createFromParcel(Parcel source) {
      int id;
      id = source.readInt();

      java.lang.String name;
      name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new CorpIndustryDataBean(id, name);
    }

    public CorpIndustryDataBean[] newArray(int size) {
      return new CorpIndustryDataBean[size];
    }
  };

  private PaperParcelCorpIndustryDataBean() {
  }

  static void writeToParcel(CorpIndustryDataBean value, Parcel dest, int flags) {
    // The id goes first as a raw int; reading the name first would misalign both values.
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }
}
