/*
 * Writes an AlipayOrderInfoDataBean as four strings in a fixed order: orderInfo, SUBJECT, ORDER_NO
 * and TOTAL_AMOUNT. It rebuilds the bean by reading them back in that order into the four-argument
 * constructor. CREATOR makes readFromParcel available to the platform.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Auto-magic helper class for parcelable 'AlipayOrderInfoDataBean'.
 *
 * @see AlipayOrderInfoDataBean
 */
final class PaperParcelAlipayOrderInfoDataBean {
  private PaperParcelAlipayOrderInfoDataBean() {}

  static final Parcelable.Creator<AlipayOrderInfoDataBean> CREATOR
      = new Parcelable.Creator<AlipayOrderInfoDataBean>() {
    @Override
    public AlipayOrderInfoDataBean createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AlipayOrderInfoDataBean[] newArray(int size) {
      return new AlipayOrderInfoDataBean[size];
    }
  };

  static void writeToParcel(AlipayOrderInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrderInfo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSUBJECT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    // TOTAL_AMOUNT travels as a string here, not a number, so it comes back exactly as it was
    // written.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_AMOUNT(), dest, flags);
  }

  static AlipayOrderInfoDataBean readFromParcel(Parcel source) {
    String orderInfo;
    String sUBJECT;
    String oRDER_NO;
    String tOTAL_AMOUNT;

    // Every value is a string, so a mismatch between write and read order would not throw. It
    // would silently swap values, for example putting SUBJECT into orderInfo.
    orderInfo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    sUBJECT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    oRDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    tOTAL_AMOUNT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

    AlipayOrderInfoDataBean value = new AlipayOrderInfoDataBean(orderInfo, sUBJECT, oRDER_NO, tOTAL_AMOUNT);
    return value;
  }
}
