/*
 * Turns an OrderChildrenList into a run of 50 strings in a Parcel and rebuilds it from one.
 * writeToParcel pushes each getter's value through StaticAdapters.STRING_ADAPTER in a fixed
 * sequence. CREATOR.createFromParcel pulls the same 50 values back through that adapter in the
 * same sequence and hands them to the OrderChildrenList constructor. A Parcel keeps positions, not
 * field names, so the write order, the read order and the constructor's parameter order must stay
 * in step. The class has no state beyond the static CREATOR.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderChildrenList}.
 *
 */
final class PaperParcelOrderChildrenList {

  /**
   * Holds no state between calls, so this one static instance serves every read and every array
   * request.
   */
  static final Parcelable.Creator<OrderChildrenList> CREATOR =
      new Parcelable.Creator<OrderChildrenList>() {
    // Reads from the parcel's current position and stops just past the 50th string. Anything the
    // caller wrote after this object can then be read next.
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderChildrenList createFromParcel(Parcel source) {
      // Each line takes the next string in the parcel, so position alone decides which value lands
      // in which variable. The local name plays no part, and this first read pairs with the first
      // write, ORDER_ID.
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDERTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_SON_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDERLEVEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GETDAY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GETTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GOODTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TYPEVALUE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // The four point values are read as X, Y, X, Y and are all plain strings. Swapping an
            // X and Y pair here without swapping the matching writes would still compile and would
            // silently exchange the coordinates.
            String SEND_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SEND_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String RECEIVE_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TOTAL_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SURPLUS_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TRANSPORT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String EARNEST = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TOTAL_DISTANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TOTAL_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String COUPON_INFO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String INVOICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LIUSHUI = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PAY_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String HAVE_GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_PROVINCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CHANNEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String SPAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PARENT_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ADD_WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Arguments are passed by position and every one is a String, so the compiler cannot catch a
      // swap against the constructor's parameter order. For example, passing ORDER_SON_NO before
      // ORDER_NO would compile and store each value in the other's field.
      return new OrderChildrenList(ORDER_ID, ORDERTYPE, ORDER_NO, ORDER_SON_NO, ORDERLEVEL, SEND_USER, SEND_NAME, SEND_PHONE, SEND_ADDRESS, SEND_ADDRESS_DETAIL, RECEIVE_NAME, RECEIVE_PHONE, RECEIVE_ADDRESS, RECEIVE_ADDRESS_DETAIL, GETDAY, GETTIME, GOODTYPE, TYPEVALUE, GOODINSURANCE, SEND_POINT_X, SEND_POINT_Y, RECEIVE_POINT_X, RECEIVE_POINT_Y, TOTAL_MONEY, SURPLUS_MONEY, TRANSPORT_TYPE, EARNEST, TOTAL_DISTANCE, TOTAL_TIME, COUPON_INFO, STATE, INVOICE, CREATE_TIME, LAST_MODIFY_ID, LAST_MODIFY_TIME, LIUSHUI, REMARK, PAY_TYPE, PAY_MONEY, DLSID, HAVE_GOODINSURANCE, ORDER_DISTRICT, ORDER_PROVINCE, CHANNEL, SPAY_MONEY, PARENT_ORDER_ID, WEIGHT, ADD_WEIGHT, CITY, WEATHER);
    }

    // Part of the Parcelable.Creator contract, used when unparceling typed arrays.
    @Override
    @SuppressWarnings("all")
    public OrderChildrenList[] newArray(int size) {
      // Every slot of the new array starts out null, and a size of zero gives an empty array.
      return new OrderChildrenList[size];
    }
  };

  /**
   * Writes the fields back to back with no header or count, so the reader must know to expect
   * exactly 50 strings. flags reach each adapter call unchanged. value must be non-null, or the
   * first getter call throws NullPointerException.
   */
  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderChildrenList value, Parcel dest, int flags) {
    // Adding a field means inserting a write here and a read at the same position in
    // createFromParcel. Otherwise every later field shifts by one: a new value written right after
    // ORDER_ID would be read into ORDERTYPE, ORDERTYPE's value into ORDER_NO, and so on, with
    // WEATHER left unread.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_SON_NO(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS_DETAIL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS_DETAIL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETDAY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETTIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODTYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_X(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_Y(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_X(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_Y(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSURPLUS_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTRANSPORT_TYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEARNEST(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_DISTANCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_INFO(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVOICE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_TYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHAVE_GOODINSURANCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_DISTRICT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_PROVINCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANNEL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSPAY_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPARENT_ORDER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEIGHT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD_WEIGHT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        // WEATHER must stay the last write because it is the last read in createFromParcel.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
  }

  /**
   * Private, so the holder is never instantiated; everything it offers is static.
   */
  private PaperParcelOrderChildrenList() {}
}
