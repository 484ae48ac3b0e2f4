/*
 * Writes a SonOrderDetailInfoDataBean as two strings, ORDER_ID then order_son_id, and CREATOR
 * reads them back in that order. SonOrderDetailInfo has a nested field of this type.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSonOrderDetailInfoDataBean {
  static final Parcelable.Creator<SonOrderDetailInfoDataBean> CREATOR =
      new Parcelable.Creator<SonOrderDetailInfoDataBean>() {
        @Override
        public SonOrderDetailInfoDataBean createFromParcel(Parcel parcel) {
          // Both values are strings, so a mismatched order on either side would still read without
          // error but swap the two ids.
          String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String order_son_id = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new SonOrderDetailInfoDataBean(ORDER_ID, order_son_id);
        }

        @Override
        public SonOrderDetailInfoDataBean[] newArray(int size) {
          return new SonOrderDetailInfoDataBean[size];
        }
      };

  private PaperParcelSonOrderDetailInfoDataBean() {}

  static void writeToParcel(SonOrderDetailInfoDataBean value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrder_son_id(), parcel, flags);
  }
}
