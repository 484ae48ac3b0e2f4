/*
 * Writes a CorpDetailInfo as a status flag, a message string and its nested
 * CorpDetailInfoDataBean, and reads them back in that order to rebuild it. The nested bean goes
 * through dataBeanAdapter in both directions. CREATOR forwards platform rebuilds to
 * readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'CorpDetailInfo'.
 *
 * @see CorpDetailInfo
 */
final class PaperParcelCorpDetailInfo {
  static final TypeAdapter<CorpDetailInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<>(null);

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
    // status is stored as an int, 1 for true and 0 for false, in the first slot of the parcel.
    dest.writeInt(value.getStatus() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMessage(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getData(), dest, flags);
  }

  static CorpDetailInfo readFromParcel(Parcel source) {
    boolean status;
    String message;
    CorpDetailInfoDataBean data;

    // Only 1 decodes as true; any other int gives false.
    status = source.readInt() == 1;
    message = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    data = dataBeanAdapter.readFromParcel(source);

    CorpDetailInfo value = new CorpDetailInfo(status, message, data);
    return value;
  }
}
