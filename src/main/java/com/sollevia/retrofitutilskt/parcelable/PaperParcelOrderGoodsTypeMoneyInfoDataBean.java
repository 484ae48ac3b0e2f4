/*
 * Parcels an OrderGoodsTypeMoneyInfoDataBean as a nested TypeValue followed by two strings,
 * CREATE_ID then TYPE. CREATOR reads them in that order and builds the object by position, and
 * writeToParcel writes them the same way.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderGoodsTypeMoneyInfoDataBean}.
 *
 */
final class PaperParcelOrderGoodsTypeMoneyInfoDataBean {

  /**
   * Created once when the class loads and shared by both directions for the typeValue field.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<TypeValue> typeValueAdapter =
      new ParcelableAdapter<TypeValue>(null);

  static final Parcelable.Creator<OrderGoodsTypeMoneyInfoDataBean> CREATOR =
      new Parcelable.Creator<OrderGoodsTypeMoneyInfoDataBean>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderGoodsTypeMoneyInfoDataBean createFromParcel(Parcel source) {
      // Unlike most records in this package, the nested parcelable comes first, so reading starts
      // with TypeValue before any string.
      TypeValue typeValue = typeValueAdapter.readFromParcel(source);
      String CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // CREATE_ID and TYPE are both Strings passed by position, so swapping them would compile and
      // exchange their values.
      return new OrderGoodsTypeMoneyInfoDataBean(typeValue, CREATE_ID, TYPE);
    }

    @Override
    @SuppressWarnings("all")
    public OrderGoodsTypeMoneyInfoDataBean[] newArray(int size) {
      return new OrderGoodsTypeMoneyInfoDataBean[size];
    }
  };

  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderGoodsTypeMoneyInfoDataBean value, Parcel dest, int flags) {
    typeValueAdapter.writeToParcel(value.getTypeValue(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
        // TYPE is written last, matching its place as the last read.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
  }

  private PaperParcelOrderGoodsTypeMoneyInfoDataBean() {}
}
