/*
 * Parcels an OngoingOrderListInfoDataBean and rebuilds it in CREATOR by reading the same values in
 * the same sequence. The sequence is a result string, two nullable integers and a nullable double,
 * followed by another string. It ends with a nullable list of OngoingOrderDetailInfo values, each
 * element handled by its own element adapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOngoingOrderListInfoDataBean {
  private PaperParcelOngoingOrderListInfoDataBean() {
  }

  static final TypeAdapter<OngoingOrderDetailInfo> ongoingOrderDetailInfoAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Built from the element adapter declared just above; static fields initialise in textual order,
   * so that adapter is already set when this one is created.
   */
  static final TypeAdapter<List<OngoingOrderDetailInfo>> ongoingOrderDetailInfoListAdapter =
      new ListAdapter<>(ongoingOrderDetailInfoAdapter);

  static void writeToParcel(OngoingOrderListInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    // Boxed numbers go through writeNullable, so a null startNo, pageSize or RATIO is recorded by
    // its presence marker and comes back as null, not as zero.
    Utils.writeNullable(value.getStartNo(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getPageSize(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    Utils.writeNullable(value.getRATIO(), dest, flags, StaticAdapters.DOUBLE_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
    Utils.writeNullable(value.getList(),dest,flags,ongoingOrderDetailInfoListAdapter);
  }

  static final Parcelable.Creator<OngoingOrderListInfoDataBean> CREATOR = new Parcelable.Creator<OngoingOrderListInfoDataBean>() {
    @Override
    public OngoingOrderListInfoDataBean createFromParcel(Parcel source) {
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      Integer startNo = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      Integer pageSize = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Read order matches the write order exactly: result, startNo, pageSize, RATIO, POSTMAN_ID,
      // then the list.
      Double rATIO = Utils.readNullable(source, StaticAdapters.DOUBLE_ADAPTER);
      String pOSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      List<OngoingOrderDetailInfo> list = Utils.readNullable(source,ongoingOrderDetailInfoListAdapter);
      OngoingOrderListInfoDataBean resut = new OngoingOrderListInfoDataBean(
          result,
          startNo,
          pageSize,
          rATIO,
          pOSTMAN_ID,
          list
      );
      return resut;
    }

    @Override
    public OngoingOrderListInfoDataBean[] newArray(int size) {
      return new OngoingOrderListInfoDataBean[size];
    }
  };
}
