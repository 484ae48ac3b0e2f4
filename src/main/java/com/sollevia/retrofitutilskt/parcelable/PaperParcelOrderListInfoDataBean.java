package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a.d;
import paperparcel.a_2;

/**
 * Nine values in fixed order: five Strings, the ratio double, model, the children list, then
 * deviceId.
 */
final class PaperParcelOrderListInfoDataBean {

  private PaperParcelOrderListInfoDataBean() {
  }

  static final a_2<OrderListInfoDataBeanChildren> childAdapter = new b<>(null);

  static final a_2<List<OrderListInfoDataBeanChildren>> childListAdapter
      = new a<>(childAdapter);

  static final Parcelable.Creator<OrderListInfoDataBean> CREATOR
      = new Parcelable.Creator<OrderListInfoDataBean>() {
    @Override
    public OrderListInfoDataBean createFromParcel(Parcel source) {
      String district = c.x.a(source);
      String orderType1 = c.x.a(source);
      String city = c.x.a(source);
      String dlsId = c.x.a(source);
      String state = c.x.a(source);
      // Read with the platform's readDouble, so this slot sits between state and model on both
      // sides. writeDouble in writeToParcel is its pair.
      double ratio = source.readDouble();
      String model = c.x.a(source);
      // The list is wrapped in d.a here and in writeToParcel. Both sides must keep the same
      // wrapping, or deviceId is read from the wrong position.
      List<OrderListInfoDataBeanChildren> list = d.a(source, childListAdapter);
      String deviceId = c.x.a(source);
      return new OrderListInfoDataBean(district, orderType1, city, dlsId, state, ratio, model, list, deviceId);
    }

    @Override
    public OrderListInfoDataBean[] newArray(int size) {
      return new OrderListInfoDataBean[size];
    }
  };

  static void writeToParcel(OrderListInfoDataBean value, Parcel dest, int flags) {
    c.x.a(value.getDISTRICT(), dest, flags);
    c.x.a(value.getORDERTYPE1(), dest, flags);
    c.x.a(value.getCITY(), dest, flags);
    c.x.a(value.getDLSID(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    dest.writeDouble(value.getRATIO());
    c.x.a(value.getMODEL(), dest, flags);
    d.a(value.getList(), dest, flags, childListAdapter);
    c.x.a(value.getDEVICE_ID(), dest, flags);
  }
}
