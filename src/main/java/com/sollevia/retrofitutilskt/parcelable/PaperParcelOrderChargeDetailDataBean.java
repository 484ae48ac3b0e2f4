/*
 * Parcels an OrderChargeDetailDataBean as five values, a nullable integer followed by four
 * strings, and rebuilds it by reading them back in the same sequence.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelOrderChargeDetailDataBean {
  private PaperParcelOrderChargeDetailDataBean() {
  }

  static void writeToParcel(OrderChargeDetailDataBean value, Parcel dest, int flags) {
    // The boxed ID goes through writeNullable, so a null ID is recorded by a presence marker
    // rather than written as a number.
    Utils.writeNullable(value.getORDERCHARGEDETAIL_ID(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPRICE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
  }

  static final Parcelable.Creator<OrderChargeDetailDataBean> CREATOR = new Parcelable.Creator<OrderChargeDetailDataBean>() {
    @Override
    public OrderChargeDetailDataBean createFromParcel(Parcel source) {
      // Consumes that marker first and yields null when no ID was written; the four strings that
      // follow are read in write order.
      Integer oRDERCHARGEDETAIL_ID = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      String oRDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String cONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pRICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      OrderChargeDetailDataBean result = new OrderChargeDetailDataBean(
          oRDERCHARGEDETAIL_ID,
          oRDER_ID,
          cONTENT,
          pRICE,
          rEMARK
      );
      return result;
    }

    @Override
    public OrderChargeDetailDataBean[] newArray(int size) {
      // Returns an array of the given size with every slot null.
      return new OrderChargeDetailDataBean[size];
    }
  };
}
