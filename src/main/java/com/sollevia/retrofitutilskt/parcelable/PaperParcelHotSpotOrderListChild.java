/*
 * Parcels a HotSpotOrderListChild as two strings, SEND_POINT_Y then SEND_POINT_X. createFromParcel
 * reads them in the same order and passes them to the constructor in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelHotSpotOrderListChild {
  static final Parcelable.Creator<HotSpotOrderListChild> CREATOR = new Parcelable.Creator<HotSpotOrderListChild>() {
    public HotSpotOrderListChild createFromParcel(Parcel source) {
      // Y is read before X, matching the write order. Because both are strings, swapping either
      // side would exchange the two coordinates without any error.
      java.lang.String SEND_POINT_Y;
      SEND_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String SEND_POINT_X;
      SEND_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new HotSpotOrderListChild(SEND_POINT_Y, SEND_POINT_X);
    }

    public HotSpotOrderListChild[] newArray(int size) {
      return new HotSpotOrderListChild[size];
    }
  };

  private PaperParcelHotSpotOrderListChild() {
  }

  static void writeToParcel(HotSpotOrderListChild value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_Y(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_X(), dest, flags);
  }
}
