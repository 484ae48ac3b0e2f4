/*
 * Parcels a GoodTypeChildList as a result string, a list of GoodTypeChildListDataBean entries and
 * a list of GoodTypeChildListRemark entries, in that order. Each list adapter wraps the element
 * adapter declared just above it. createFromParcel and writeToParcel share all four adapters.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelGoodTypeChildList {
  static final TypeAdapter<GoodTypeChildListDataBean> childAdapter
      = new ParcelableAdapter<GoodTypeChildListDataBean>(null);

  /**
   * Depends on childAdapter already holding its value, so it must stay below that field.
   */
  static final TypeAdapter<List<GoodTypeChildListDataBean>> goodsListAdapter
      = new ListAdapter<GoodTypeChildListDataBean>(PaperParcelGoodTypeChildList.childAdapter);

  static final TypeAdapter<GoodTypeChildListRemark> remarkAdapter
      = new ParcelableAdapter<GoodTypeChildListRemark>(null);

  /**
   * Likewise relies on remarkAdapter being assigned before this initializer runs.
   */
  static final TypeAdapter<List<GoodTypeChildListRemark>> remarkListAdapter
      = new ListAdapter<GoodTypeChildListRemark>(PaperParcelGoodTypeChildList.remarkAdapter);

  static final Parcelable.Creator<GoodTypeChildList> CREATOR = new Parcelable.Creator<GoodTypeChildList>() {
    public GoodTypeChildList createFromParcel(Parcel source) {
      java.lang.String result;
      result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      List<GoodTypeChildListDataBean> goods;
      goods = PaperParcelGoodTypeChildList.goodsListAdapter.readFromParcel(source);

      List<GoodTypeChildListRemark> remark;
      remark = PaperParcelGoodTypeChildList.remarkListAdapter.readFromParcel(source);

      return new GoodTypeChildList(result, goods, remark);
    }

    public GoodTypeChildList[] newArray(int size) {
      return new GoodTypeChildList[size];
    }
  };

  private PaperParcelGoodTypeChildList() {
  }

  static void writeToParcel(GoodTypeChildList value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    PaperParcelGoodTypeChildList.goodsListAdapter.writeToParcel(value.getGoods(), dest, flags);
    // The remark list goes last, after goods, matching the reads in createFromParcel. The two
    // lists use different element adapters, so swapping them would decode one element type with
    // the other's adapter.
    PaperParcelGoodTypeChildList.remarkListAdapter.writeToParcel(value.getRemark(), dest, flags);
  }
}
