/*
 * Flattens a HotSpotOrderListDataBean into a Parcel and rebuilds it. writeToParcel emits thirteen
 * values in a fixed sequence, and creator reads them back in that same sequence as constructor
 * arguments. Strings go through the shared STRING_ADAPTER and the two ints are written raw. The
 * child list goes through childListAdapter, which hands each element to childAdapter. A Parcel
 * stores values by position with no names, so the write order, the read order and the
 * constructor's parameter order must all stay aligned.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelHotSpotOrderListDataBean {

  /**
   * Element adapter for the child list. It must stay declared before childListAdapter, whose
   * initializer passes it in, because static fields initialise in source order.
   */
  static final TypeAdapter<HotSpotOrderListChild> childAdapter =
          new ParcelableAdapter<HotSpotOrderListChild>(null);

  static final TypeAdapter<List<HotSpotOrderListChild>> childListAdapter =
          new ListAdapter<HotSpotOrderListChild>(childAdapter);

  static final Parcelable.Creator<HotSpotOrderListDataBean> creator
          = new Parcelable.Creator<HotSpotOrderListDataBean>() {
    @Override
    public HotSpotOrderListDataBean createFromParcel(Parcel source) {
      // Each argument is read in turn from the parcel, so the argument order is the read order.
      // startNo and pageSize are the only raw ints, matching the two writeInt calls in
      // writeToParcel.
      return new HotSpotOrderListDataBean(
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // POINT_Y
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // POINT_X
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // NOWTIME
              source.readInt(), // startNo
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // STATE
              source.readInt(), // pageSize
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // PAGE
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // BEFORETIME
              childListAdapter.readFromParcel(source), // list
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // y1
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // x1
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // y2
              StaticAdapters.STRING_ADAPTER.readFromParcel(source) // x2
      );
    }

    @Override
    public HotSpotOrderListDataBean[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as Java initialises object
      // arrays.
      return new HotSpotOrderListDataBean[size];
    }
  };

  static void writeToParcel(HotSpotOrderListDataBean value, Parcel dest,
                            int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOINT_Y(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOINT_X(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNOWTIME(), dest, flags);
    dest.writeInt(value.getStartNo());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    dest.writeInt(value.getPageSize());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAGE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getBEFORETIME(), dest, flags);
    // The list sits ninth, between BEFORETIME and y1. Moving it here without moving the matching
    // read in createFromParcel would shift every value that follows it.
    childListAdapter.writeToParcel(value.getList(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getY1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getX1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getY2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getX2(), dest, flags);
  }

  private PaperParcelHotSpotOrderListDataBean() {
  }
}
