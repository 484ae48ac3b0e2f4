/*
 * Parcels an OrderGoodsTypeListInfoChild as six strings, from LAST_MODIFY_ID through NAME.
 * writeToParcel emits them in a fixed order, and CREATOR reads them back in that order and passes
 * them by position to the constructor. Because every field is a String, the three orders must be
 * kept in step by hand.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderGoodsTypeListInfoChild}.
 *
 */
final class PaperParcelOrderGoodsTypeListInfoChild {

  /**
   * Stateless, so one static instance handles every read, including each element of a child list.
   */
  static final Parcelable.Creator<OrderGoodsTypeListInfoChild> CREATOR =
      new Parcelable.Creator<OrderGoodsTypeListInfoChild>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderGoodsTypeListInfoChild createFromParcel(Parcel source) {
      // Reads start at LAST_MODIFY_ID, the first value written. Each further line takes the next
      // string in the parcel.
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GOODSTYPE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // All six arguments are Strings passed by position, so swapping, say, REMARK and NAME would
      // compile and exchange their values.
      return new OrderGoodsTypeListInfoChild(LAST_MODIFY_ID, GOODSTYPE_ID, LAST_MODIFY_TIME, CREATE_ID, REMARK, NAME);
    }

    @Override
    @SuppressWarnings("all")
    public OrderGoodsTypeListInfoChild[] newArray(int size) {
      return new OrderGoodsTypeListInfoChild[size];
    }
  };

  /**
   * Writes six strings with no count or header. value must be non-null, and flags reach every
   * adapter call unchanged.
   */
  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderGoodsTypeListInfoChild value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODSTYPE_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
        // NAME must stay the last write, matching its place as the last read.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }

  private PaperParcelOrderGoodsTypeListInfoChild() {}
}
