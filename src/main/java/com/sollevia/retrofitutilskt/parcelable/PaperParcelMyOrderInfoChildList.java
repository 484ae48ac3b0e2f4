/*
 * Serializes a MyOrderInfoChildList, a record of 48 string fields, to and from a Parcel.
 * writeToParcel takes each getter's value and writes it through the shared string adapter.
 * CREATOR's createFromParcel reads 48 strings back in the same order, holds them in locals and
 * passes them to the constructor by position. The whole round trip relies on three things agreeing
 * slot for slot: the write list, the read list and the constructor's parameter order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelMyOrderInfoChildList {

  /**
   * The anonymous creator has no fields of its own, so this single static instance is reused for
   * every object read.
   */
  static final Parcelable.Creator<MyOrderInfoChildList> CREATOR = new Parcelable.Creator<MyOrderInfoChildList>() {
    // Reads exactly 48 values in write order, so one missing write shifts every later field. If
    // the write of GETDAY (slot 13) were dropped, GETDAY would receive GETTIME's value and GETTIME
    // would receive GOODTYPE's. The same shift would run to the 48th read, WEATHER, which would
    // find nothing written for it.
    @Override
    public MyOrderInfoChildList createFromParcel(Parcel source) {
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_SON_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERLEVEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Slots 6 to 9 carry the SEND_ fields and slots 10 to 12 carry the RECEIVE_ fields; all are
      // plain strings with no check on their content.
      String SEND_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GETDAY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GETTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GOODTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPEVALUE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The four coordinate slots (18 to 21) are carried as text; this class never parses them, so
      // malformed numbers pass through unchanged.
      String SEND_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Slots 22 to 27, from TOTAL_MONEY to TOTAL_TIME, are likewise copied as text with no
      // rounding or conversion.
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
      // PAY_MONEY (slot 37) and SPAY_MONEY (slot 43) are separate slots. Both are plain strings,
      // so mixing them up would not be caught at compile time.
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
      // Arguments are passed by position, not by name, so this order must match the constructor's
      // parameter order. With 48 String parameters, swapping TOTAL_MONEY and SURPLUS_MONEY would
      // still compile and would silently exchange the two values.
      return new MyOrderInfoChildList(ORDER_ID, ORDERTYPE, ORDER_NO, ORDER_SON_NO, ORDERLEVEL, SEND_USER, SEND_NAME, SEND_PHONE, SEND_ADDRESS, RECEIVE_NAME, RECEIVE_PHONE, RECEIVE_ADDRESS, GETDAY, GETTIME, GOODTYPE, TYPEVALUE, GOODINSURANCE, SEND_POINT_X, SEND_POINT_Y, RECEIVE_POINT_X, RECEIVE_POINT_Y, TOTAL_MONEY, SURPLUS_MONEY, TRANSPORT_TYPE, EARNEST, TOTAL_DISTANCE, TOTAL_TIME, COUPON_INFO, STATE, INVOICE, CREATE_TIME, LAST_MODIFY_ID, LAST_MODIFY_TIME, LIUSHUI, REMARK, PAY_TYPE, PAY_MONEY, DLSID, HAVE_GOODINSURANCE, ORDER_DISTRICT, ORDER_PROVINCE, CHANNEL, SPAY_MONEY, PARENT_ORDER_ID, WEIGHT, ADD_WEIGHT, CITY, WEATHER);
    }

    // Returns an array of the requested length whose slots are all null; the creator does not fill
    // it.
    @Override
    public MyOrderInfoChildList[] newArray(int size) {
      return new MyOrderInfoChildList[size];
    }
  };

  /**
   * Private and empty so the class is never instantiated; it serves only as a holder for the
   * static creator and the writer.
   */
  private PaperParcelMyOrderInfoChildList() {
  }

  /**
   * This is the write side of the pair: each getter's value goes out in the same 48-slot order
   * that createFromParcel reads. The flags argument is handed unchanged to every adapter call and
   * is not inspected here.
   */
  static void writeToParcel(MyOrderInfoChildList value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_SON_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETDAY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(), dest, flags);
    // The coordinates go out as slots 18 to 21: X before Y for the sender, then X before Y for the
    // receiver, matching the reads.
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
    // LIUSHUI is slot 34, between LAST_MODIFY_TIME and REMARK. Inserting a new field means adding
    // its write here, its read at the same position above and its constructor argument in the same
    // place.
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
    // WEATHER is the last slot; any field appended after it must also be read after WEATHER in
    // createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
  }
}
// @formatter:on
