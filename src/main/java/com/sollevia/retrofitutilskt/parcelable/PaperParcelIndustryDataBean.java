/*
 * Writes an IndustryDataBean to a Parcel as an int id followed by a name string, and creator reads
 * them back in that order. Swapping the two calls on only one side would make readInt consume
 * string data.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelIndustryDataBean {

  static final Parcelable.Creator<IndustryDataBean> creator = new Parcelable.Creator<IndustryDataBean>() {
    @Override
    public IndustryDataBean createFromParcel(Parcel source) {
      return new IndustryDataBean(
              source.readInt(),
              StaticAdapters.STRING_ADAPTER.readFromParcel(source)
      );
    }

    @Override
    public IndustryDataBean[] newArray(int size) {
      return new IndustryDataBean[size];
    }
  };

  static void writeToParcel(IndustryDataBean value, Parcel dest, int flags) {
    dest.writeInt(value.getId());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getName(), dest, flags);
  }

  private PaperParcelIndustryDataBean() {
  }
}
