/*
 * Parcels a MyOrderInfoDataBean made of strings, three ints and a list of MyOrderInfoChild.
 * writeToParcel emits the fields in a fixed order and createFromParcel reads them back in that
 * order. The list goes through listParceler, which passes each element to childParceler. Both
 * adapters are static and built once, so every call shares them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelMyOrderInfoDataBean {
  /**
   * Must be declared before listParceler: static initializers run in textual order, so the list
   * adapter would otherwise be built around a null element adapter.
   */
  static final TypeAdapter<MyOrderInfoChild> childParceler = new ParcelableAdapter<MyOrderInfoChild>(null);

  static final TypeAdapter<List<MyOrderInfoChild>> listParceler = new ListAdapter<MyOrderInfoChild>(childParceler);

  static final Parcelable.Creator<MyOrderInfoDataBean> CREATOR = new Parcelable.Creator<MyOrderInfoDataBean>() {
    @Override
    public MyOrderInfoDataBean createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int startNo = source.readInt();
      int pageSize = source.readInt();
      int RATIO = source.readInt();
      String PAGE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The list sits in the seventh slot, so DEVICE_ID reads correctly only if the list adapter
      // consumes exactly what its writer produced.
      List<MyOrderInfoChild> list = listParceler.readFromParcel(source);
      String DEVICE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new MyOrderInfoDataBean(result, startNo, pageSize, RATIO, PAGE, POSTMAN_ID, list, DEVICE_ID);
    }

    @Override
    public MyOrderInfoDataBean[] newArray(int size) {
      return new MyOrderInfoDataBean[size];
    }
  };

  private PaperParcelMyOrderInfoDataBean() {
  }

  static void writeToParcel(MyOrderInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dest.writeInt(value.getStartNo());
    dest.writeInt(value.getPageSize());
    dest.writeInt(value.getRATIO());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAGE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
    listParceler.writeToParcel(value.getList(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDEVICE_ID(), dest, flags);
  }
}
// @formatter:on
