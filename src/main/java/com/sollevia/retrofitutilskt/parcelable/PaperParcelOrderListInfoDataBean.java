/*
 * Flattens an OrderListInfoDataBean into nine slots: five Strings, a primitive double, a String, a
 * nullable list of OrderListInfoDataBeanChildren and a final String. writeToParcel and
 * createFromParcel walk these slots in the same order. The list goes through childListAdapter,
 * which hands each element to childAdapter. Only the list slot uses the nullable helpers, which
 * put a marker ahead of it that tells the reader whether a list follows.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelOrderListInfoDataBean {

  private PaperParcelOrderListInfoDataBean() {
  }

  /**
   * Declared above childListAdapter because that initializer names it by simple name.
   */
  static final TypeAdapter<OrderListInfoDataBeanChildren> childAdapter = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OrderListInfoDataBeanChildren>> childListAdapter
      = new ListAdapter<>(childAdapter);

  static final Parcelable.Creator<OrderListInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderListInfoDataBean>() {
    @Override
    public OrderListInfoDataBean createFromParcel(Parcel source) {
      // This is slot 1 of 9, and district is read first because getDISTRICT() is written first.
      String district = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderType1 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String city = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String dlsId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // ratio is slot 6. It is read raw with readDouble and has no null marker, and it pairs with
      // dest.writeDouble in writeToParcel.
      double ratio = source.readDouble();
      String model = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The list is wrapped in Utils.readNullable here and writeNullable in writeToParcel. Both sides must keep the same
      // wrapping, or deviceId is read from the wrong position.
      List<OrderListInfoDataBeanChildren> list = Utils.readNullable(source, childListAdapter);
      // deviceId is the last slot. A new field appended here must also be written last in
      // writeToParcel.
      String deviceId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new OrderListInfoDataBean(district, orderType1, city, dlsId, state, ratio, model, list, deviceId);
    }

    @Override
    public OrderListInfoDataBean[] newArray(int size) {
      // Returns an array of size null references and reads nothing from the Parcel.
      return new OrderListInfoDataBean[size];
    }
  };

  static void writeToParcel(OrderListInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE1(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    // The double is written directly, between the state and model strings, to match readDouble at
    // slot 6.
    dest.writeDouble(value.getRATIO());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODEL(), dest, flags);
    // A null list is written as the marker alone, so the deviceId that follows begins right after
    // it.
    Utils.writeNullable(value.getList(), dest, flags, childListAdapter);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDEVICE_ID(), dest, flags);
  }
}
