/*
 * Writes a ChildrenRangeDataBean as two ints, begin then end, and rebuilds it by reading them in
 * the same order. CREATOR delegates to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Auto-magic helper class for parcelable 'ChildrenRangeDataBean'.
 *
 * @see ChildrenRangeDataBean
 */
final class PaperParcelChildrenRangeDataBean {
  private PaperParcelChildrenRangeDataBean() {}

  static final Parcelable.Creator<ChildrenRangeDataBean> CREATOR
      = new Parcelable.Creator<ChildrenRangeDataBean>() {
    @Override
    public ChildrenRangeDataBean createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public ChildrenRangeDataBean[] newArray(int size) {
      return new ChildrenRangeDataBean[size];
    }
  };

  static void writeToParcel(ChildrenRangeDataBean value, Parcel dest, int flags) {
    dest.writeInt(value.getBegin());
    dest.writeInt(value.getEnd());
  }

  static ChildrenRangeDataBean readFromParcel(Parcel source) {
    int begin;
    int end;

    // Values pass through unchanged and no relation between begin and end is checked, so a range
    // such as 10 to 3 comes back as 10 to 3.
    begin = source.readInt();
    end = source.readInt();

    ChildrenRangeDataBean value = new ChildrenRangeDataBean(begin, end);
    return value;
  }
}
