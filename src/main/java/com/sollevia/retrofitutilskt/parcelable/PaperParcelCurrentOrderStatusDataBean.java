/*
 * Parcels a CurrentOrderStatusDataBean as two strings, written in the order order id then state,
 * and rebuilds it by reading them back in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelCurrentOrderStatusDataBean {
  static final Parcelable.Creator<CurrentOrderStatusDataBean> CREATOR = new Parcelable.Creator<CurrentOrderStatusDataBean>() {
    public CurrentOrderStatusDataBean createFromParcel(Parcel source) {
      java.lang.String order_id;
      order_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String state;
      state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      return new CurrentOrderStatusDataBean(order_id, state);
    }

    public CurrentOrderStatusDataBean[] newArray(int size) {
      return new CurrentOrderStatusDataBean[size];
    }
  };

  private PaperParcelCurrentOrderStatusDataBean() {
  }

  static void writeToParcel(CurrentOrderStatusDataBean value, Parcel dest, int flags) {
    // getORDER_ID and getSTATE fill the slots read back as order_id and state. The link between
    // them is position alone, so the two writes must keep this order.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
  }
}
