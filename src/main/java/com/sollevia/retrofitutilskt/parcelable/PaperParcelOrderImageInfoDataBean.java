package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelOrderImageInfoDataBean {

  private PaperParcelOrderImageInfoDataBean() {
  }

  /**
   * Declared above childListAdapter because static fields initialize in textual order, and the
   * list adapter is built from this instance.
   */
  static final a_2<OrderImageInfoChild> childAdapter = new b<>(null);

  static final a_2<List<OrderImageInfoChild>> childListAdapter
      = new a<>(childAdapter);

  static final Parcelable.Creator<OrderImageInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderImageInfoDataBean>() {
    @Override
    public OrderImageInfoDataBean createFromParcel(Parcel source) {
      String orderId = c.x.a(source);
      String state = c.x.a(source);
      List<OrderImageInfoChild> list = childListAdapter.a(source);
      return new OrderImageInfoDataBean(orderId, state, list);
    }

    @Override
    public OrderImageInfoDataBean[] newArray(int size) {
      return new OrderImageInfoDataBean[size];
    }
  };

  static void writeToParcel(OrderImageInfoDataBean value, Parcel dest, int flags) {
    c.x.a(value.getORDER_ID(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    // Here the list is passed to childListAdapter directly, with no d.a wrapper. createFromParcel
    // reads it the same way, and both sides must keep that form.
    childListAdapter.a(value.getList(), dest, flags);
  }
}
