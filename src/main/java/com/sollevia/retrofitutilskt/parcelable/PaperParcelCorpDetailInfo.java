package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'CorpDetailInfo'.
 *
 * @see CorpDetailInfo
 */
final class PaperParcelCorpDetailInfo {
  static final a_2<CorpDetailInfoDataBean> dataBeanAdapter =
      new b<>(null);

  private PaperParcelCorpDetailInfo() {}

  static final Parcelable.Creator<CorpDetailInfo> CREATOR
      = new Parcelable.Creator<CorpDetailInfo>() {
    @Override
    public CorpDetailInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public CorpDetailInfo[] newArray(int size) {
      return new CorpDetailInfo[size];
    }
  };

  static void writeToParcel(CorpDetailInfo value, Parcel dest, int flags) {
    // status goes out as int 1 or 0, then message, then data through dataBeanAdapter.
    // readFromParcel takes them in that order.
    dest.writeInt(value.getStatus() ? 1 : 0);
    c.x.a(value.getMessage(), dest, flags);
    dataBeanAdapter.a(value.getData(), dest, flags);
  }

  static CorpDetailInfo readFromParcel(Parcel source) {
    boolean status;
    String message;
    CorpDetailInfoDataBean data;

    // Only 1 maps to true; any other int read here yields false.
    status = source.readInt() == 1;
    message = c.x.a(source);
    data = dataBeanAdapter.a(source);

    CorpDetailInfo value = new CorpDetailInfo(status, message, data);
    return value;
  }
}
