/*
 * Writes and reads an AlipayOrderInfo as a result string followed by its nested
 * AlipayOrderInfoDataBean, and exposes CREATOR so the platform can rebuild instances from a
 * Parcel. Both directions keep this two-step order, and the nested bean is handled entirely by
 * dataBeanAdapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

/**
 * Auto-magic helper class for parcelable 'AlipayOrderInfo'.
 *
 * @see AlipayOrderInfo
 */
final class PaperParcelAlipayOrderInfo {
  /**
   * A single adapter instance is shared by writeToParcel and readFromParcel, so the bean is
   * encoded the same way in both directions.
   */
  static final TypeAdapter<AlipayOrderInfoDataBean> dataBeanAdapter =
      new ParcelableAdapter<>(null);

  private PaperParcelAlipayOrderInfo() {}

  static final Parcelable.Creator<AlipayOrderInfo> CREATOR
      = new Parcelable.Creator<AlipayOrderInfo>() {
    @Override
    public AlipayOrderInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AlipayOrderInfo[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null.
      return new AlipayOrderInfo[size];
    }
  };

  static void writeToParcel(AlipayOrderInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags);
  }

  static AlipayOrderInfo readFromParcel(Parcel source) {
    String result;
    AlipayOrderInfoDataBean dataBean;

    result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    dataBean = dataBeanAdapter.readFromParcel(source);

    AlipayOrderInfo value = new AlipayOrderInfo(result, dataBean);
    return value;
  }
}
