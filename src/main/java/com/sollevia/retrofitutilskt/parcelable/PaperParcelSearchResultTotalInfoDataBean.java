/*
 * Serializes a SearchResultTotalInfoDataBean as two plain ints, count then highSalary, and CREATOR
 * reads them back in that order. For example, count 12 and highSalary 8000 are written as the int
 * pair 12, 8000 and read back as the same pair.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelSearchResultTotalInfoDataBean {
  static final Parcelable.Creator<SearchResultTotalInfoDataBean> CREATOR =
      new Parcelable.Creator<SearchResultTotalInfoDataBean>() {
        @Override
        public SearchResultTotalInfoDataBean createFromParcel(Parcel parcel) {
          int count = parcel.readInt();
          int highSalary = parcel.readInt();
          return new SearchResultTotalInfoDataBean(count, highSalary);
        }

        @Override
        public SearchResultTotalInfoDataBean[] newArray(int size) {
          return new SearchResultTotalInfoDataBean[size];
        }
      };

  private PaperParcelSearchResultTotalInfoDataBean() {}

  /**
   * Swapping these two writes without also swapping the reads would exchange the values with no
   * error.
   */
  static void writeToParcel(SearchResultTotalInfoDataBean value, Parcel parcel, int flags) {
    parcel.writeInt(value.getCount());
    parcel.writeInt(value.getHighSalary());
  }
}
