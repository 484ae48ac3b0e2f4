/*
 * Flattens an OrderImageInfoDataBean into two String slots followed by a list of
 * OrderImageInfoChild, and rebuilds it from the same layout. childAdapter handles one element, and
 * childListAdapter wraps it to handle the whole list, so each child goes through its own
 * Parcelable path. Both directions visit orderId, state and the list in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelOrderImageInfoDataBean {

  private PaperParcelOrderImageInfoDataBean() {
  }

  /**
   * Declared above childListAdapter because that field's initializer names it, and a forward
   * reference by simple name would not compile.
   */
  static final TypeAdapter<OrderImageInfoChild> childAdapter = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OrderImageInfoChild>> childListAdapter
      = new ListAdapter<>(childAdapter);

  static final Parcelable.Creator<OrderImageInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderImageInfoDataBean>() {
    @Override
    public OrderImageInfoDataBean createFromParcel(Parcel source) {
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The list is the third slot, read right after the two strings and handed to the constructor
      // with them.
      List<OrderImageInfoChild> list = childListAdapter.readFromParcel(source);
      return new OrderImageInfoDataBean(orderId, state, list);
    }

    @Override
    public OrderImageInfoDataBean[] newArray(int size) {
      // Returns an array of size null references for the framework to fill.
      return new OrderImageInfoDataBean[size];
    }
  };

  static void writeToParcel(OrderImageInfoDataBean value, Parcel dest, int flags) {
    // orderId is written first and state second, matching the two String reads in
    // createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    // Here the list is passed to childListAdapter directly, with no Utils.writeNullable wrapper. createFromParcel
    // reads it the same way, and both sides must keep that form.
    childListAdapter.writeToParcel(value.getList(), dest, flags);
  }
}
