package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

/**
 * Auto-magic helper class for parcelable 'AlipayOrderInfo'.
 *
 * @see AlipayOrderInfo
 */
final class PaperParcelAlipayOrderInfo {
  static final a_2<AlipayOrderInfoDataBean> dataBeanAdapter =
      new b<>(null);

  /**
   * Holds only static members, so the private constructor stops anyone creating instances.
   */
  private PaperParcelAlipayOrderInfo() {}

  static final Parcelable.Creator<AlipayOrderInfo> CREATOR
      = new Parcelable.Creator<AlipayOrderInfo>() {
    @Override
    public AlipayOrderInfo createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AlipayOrderInfo[] newArray(int size) {
      return new AlipayOrderInfo[size];
    }
  };

  /**
   * Writes result, then pd. readFromParcel depends on this order because values in the parcel
   * carry no names.
   */
  static void writeToParcel(AlipayOrderInfo value, Parcel dest, int flags) {
    c.x.a(value.getResult(), dest, flags);
    dataBeanAdapter.a(value.getPd(), dest, flags);
  }

  static AlipayOrderInfo readFromParcel(Parcel source) {
    String result;
    AlipayOrderInfoDataBean dataBean;

    // Must follow the write order: result first, then the data bean.
    result = c.x.a(source);
    dataBean = dataBeanAdapter.a(source);

    AlipayOrderInfo value = new AlipayOrderInfo(result, dataBean);
    return value;
  }
}
