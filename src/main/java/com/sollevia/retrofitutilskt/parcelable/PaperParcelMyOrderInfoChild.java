/*
 * Flattens a MyOrderInfoChild into an Android Parcel and rebuilds it. writeToParcel writes 58
 * strings, then three lists, then seven more strings, and the CREATOR's readFromParcel reads the
 * same 68 values in the same order before passing them by position to the constructor. Each list
 * uses a ParcelableAdapter for its element type wrapped in a ListAdapter, and all three go through
 * Utils.writeNullable and Utils.readNullable. Nothing labels the values in the stream, so keeping
 * the reads, the writes and the constructor parameters in one order is what holds the format
 * together.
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

final class PaperParcelMyOrderInfoChild {
  /**
   * Element adapter for SONLIST items; childListParceler on the next line wraps it to handle the
   * whole list.
   */
  static final TypeAdapter<OrderChildrenList> orderParceler = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<OrderChildrenList>> childListParceler = new ListAdapter(orderParceler);
  /**
   * Element adapter for orderDetailList items, wrapped by detailListParceler.
   */
  static final TypeAdapter<OngoingOrderDetailChild> detailParceler = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<OngoingOrderDetailChild>> detailListParceler = new ListAdapter(detailParceler);
  /**
   * Element adapter for orderChargeDetail items, wrapped by chargeListParceler.
   */
  static final TypeAdapter<OrderChargeDetailDataBean> chargeParceler = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<OrderChargeDetailDataBean>> chargeListParceler = new ListAdapter(chargeParceler);
  /**
   * Android calls createFromParcel to rebuild a MyOrderInfoChild and newArray to allocate arrays,
   * and both forward to the helpers in this anonymous class.
   */
  static final Parcelable.Creator<MyOrderInfoChild> CREATOR =
      new Parcelable.Creator<MyOrderInfoChild>() {
        @Override
        public MyOrderInfoChild createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MyOrderInfoChild[] newArray(int size) {
          return newTypedArray(size);
        }

        // Reads 68 values in the exact order writeToParcel writes them: 58 strings, three lists,
        // then 7 strings. Each read starts where the previous one stopped, so one missing or extra
        // read here shifts every value after it.
        public MyOrderInfoChild readFromParcel(Parcel source) {
          // The first five values are ORDER_ID, ORDERTYPE, ORDER_NO, ORDER_SON_COUNT and
          // ORDERLEVEL. ORDER_SON_COUNT is stored as a string, so it is not parsed or checked as a
          // number here.
          java.lang.String temp_ORDER_ID;
          temp_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDERTYPE;
          temp_ORDERTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDER_NO;
          temp_ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDER_SON_COUNT;
          temp_ORDER_SON_COUNT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDERLEVEL;
          temp_ORDERLEVEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The five SEND_ fields sit together, followed by the five matching RECEIVE_ fields.
          // Both groups use the same internal order: USER, NAME, PHONE, ADDRESS, ADDRESS_DETAIL.
          java.lang.String temp_SEND_USER;
          temp_SEND_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_NAME;
          temp_SEND_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_PHONE;
          temp_SEND_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_ADDRESS;
          temp_SEND_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_ADDRESS_DETAIL;
          temp_SEND_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_USER;
          temp_RECEIVE_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_NAME;
          temp_RECEIVE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_PHONE;
          temp_RECEIVE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_ADDRESS;
          temp_RECEIVE_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_ADDRESS_DETAIL;
          temp_RECEIVE_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // EARNMONEY through GOODINSURANCE are plain strings, read one after another with no
          // conversion.
          java.lang.String temp_EARNMONEY;
          temp_EARNMONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_GETDAY;
          temp_GETDAY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_GETTIME;
          temp_GETTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_GOODTYPE;
          temp_GOODTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TYPEVALUE;
          temp_TYPEVALUE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_GOODINSURANCE;
          temp_GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The four POINT values are stored as strings, X before Y and the send pair before the
          // receive pair. No numeric parsing happens during parceling.
          java.lang.String temp_SEND_POINT_X;
          temp_SEND_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_POINT_Y;
          temp_SEND_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_POINT_X;
          temp_RECEIVE_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_RECEIVE_POINT_Y;
          temp_RECEIVE_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // Money fields such as TOTAL_MONEY and SURPLUS_MONEY stay strings here, so their text
          // passes through unchanged.
          java.lang.String temp_TOTAL_MONEY;
          temp_TOTAL_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SURPLUS_MONEY;
          temp_SURPLUS_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TRANSPORT_TYPE;
          temp_TRANSPORT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_EARNEST;
          temp_EARNEST = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TOTAL_DISTANCE;
          temp_TOTAL_DISTANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TOTAL_TIME;
          temp_TOTAL_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_INTEGRAL_INFO;
          temp_INTEGRAL_INFO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_COUPON_MONEY;
          temp_COUPON_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_MEMBER_PREFERENCES;
          temp_MEMBER_PREFERENCES = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // STATE is the 35th of the 58 leading strings. Its place in the stream, not its name, is
          // what ties the value to the STATE field.
          java.lang.String temp_STATE;
          temp_STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_INVOICE;
          temp_INVOICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_POSTMAN_ID;
          temp_POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TAKE_PHONE;
          temp_TAKE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_POSTMAN_NAME;
          temp_POSTMAN_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_EVALUATE;
          temp_EVALUATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CREATE_TIME;
          temp_CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_LAST_MODIFY_ID;
          temp_LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_LAST_MODIFY_TIME;
          temp_LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // LIUSHUI is the 44th string; like every field here, it is identified in the stream by
          // position alone.
          java.lang.String temp_LIUSHUI;
          temp_LIUSHUI = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_REMARK;
          temp_REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_PAY_TYPE;
          temp_PAY_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_PAY_MONEY;
          temp_PAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_DLSID;
          temp_DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_HAVE_GOODINSURANCE;
          temp_HAVE_GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // MARKUP, ORDER_DISTRICT, ORDER_PROVINCE, CHANNEL and SEND_TIME keep the same relative
          // order in writeToParcel.
          java.lang.String temp_MARKUP;
          temp_MARKUP = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDER_DISTRICT;
          temp_ORDER_DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDER_PROVINCE;
          temp_ORDER_PROVINCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CHANNEL;
          temp_CHANNEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_TIME;
          temp_SEND_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SPAY_MONEY;
          temp_SPAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_PARENT_ORDER_ID;
          temp_PARENT_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // WEIGHT and ADD_WEIGHT are the last of the 58 leading strings, and the list values
          // begin right after ADD_WEIGHT.
          java.lang.String temp_WEIGHT;
          temp_WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ADD_WEIGHT;
          temp_ADD_WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // readNullable pairs with the writeNullable call on the write side and uses the same
          // list adapter, so a SONLIST written as null comes back as null.
          List<OrderChildrenList> temp_SONLIST;
          temp_SONLIST = Utils.readNullable(source, childListParceler);
          // orderDetailList follows SONLIST and uses the same nullable wrapper, with
          // detailListParceler handling each element.
          List<OngoingOrderDetailChild> temp_orderDetailList;
          temp_orderDetailList = Utils.readNullable(source, detailListParceler);
          // orderChargeDetail is the third and last list; after it the stream returns to plain
          // strings.
          List<OrderChargeDetailDataBean> temp_orderChargeDetail;
          temp_orderChargeDetail = Utils.readNullable(source, chargeListParceler);
          // CITY through GOODS_DESCRIPTION are the seven trailing strings written after the three
          // lists.
          java.lang.String temp_CITY;
          temp_CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_AGENT_ID;
          temp_AGENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_WEATHER;
          temp_WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_INTEGRAL_USED;
          temp_INTEGRAL_USED = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_FIRST_MEMBER_PREFERENCES;
          temp_FIRST_MEMBER_PREFERENCES = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_GOODINSURANCE_MEMBER_PREFERENCES;
          temp_GOODINSURANCE_MEMBER_PREFERENCES = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // GOODS_DESCRIPTION is the final value. A new field belongs after this read and after
          // its matching write at the end of writeToParcel.
          java.lang.String temp_GOODS_DESCRIPTION;
          temp_GOODS_DESCRIPTION = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The 68 arguments go in by position, and most are Strings. Swapping two String values
          // compiles yet puts each in the other's field, so keep this list in step with the reads
          // above and with the constructor's parameters.
          return new MyOrderInfoChild(temp_ORDER_ID, temp_ORDERTYPE, temp_ORDER_NO, temp_ORDER_SON_COUNT, temp_ORDERLEVEL, temp_SEND_USER, temp_SEND_NAME, temp_SEND_PHONE, temp_SEND_ADDRESS, temp_SEND_ADDRESS_DETAIL, temp_RECEIVE_USER, temp_RECEIVE_NAME, temp_RECEIVE_PHONE, temp_RECEIVE_ADDRESS, temp_RECEIVE_ADDRESS_DETAIL, temp_EARNMONEY, temp_GETDAY, temp_GETTIME, temp_GOODTYPE, temp_TYPEVALUE, temp_GOODINSURANCE, temp_SEND_POINT_X, temp_SEND_POINT_Y, temp_RECEIVE_POINT_X, temp_RECEIVE_POINT_Y, temp_TOTAL_MONEY, temp_SURPLUS_MONEY, temp_TRANSPORT_TYPE, temp_EARNEST, temp_TOTAL_DISTANCE, temp_TOTAL_TIME, temp_INTEGRAL_INFO, temp_COUPON_MONEY, temp_MEMBER_PREFERENCES, temp_STATE, temp_INVOICE, temp_POSTMAN_ID, temp_TAKE_PHONE, temp_POSTMAN_NAME, temp_EVALUATE, temp_CREATE_TIME, temp_LAST_MODIFY_ID, temp_LAST_MODIFY_TIME, temp_LIUSHUI, temp_REMARK, temp_PAY_TYPE, temp_PAY_MONEY, temp_DLSID, temp_HAVE_GOODINSURANCE, temp_MARKUP, temp_ORDER_DISTRICT, temp_ORDER_PROVINCE, temp_CHANNEL, temp_SEND_TIME, temp_SPAY_MONEY, temp_PARENT_ORDER_ID, temp_WEIGHT, temp_ADD_WEIGHT, temp_SONLIST, temp_orderDetailList, temp_orderChargeDetail, temp_CITY, temp_AGENT_ID, temp_WEATHER, temp_INTEGRAL_USED, temp_FIRST_MEMBER_PREFERENCES, temp_GOODINSURANCE_MEMBER_PREFERENCES, temp_GOODS_DESCRIPTION);
        }

        // Backs newArray; the array holds size null slots.
        public MyOrderInfoChild[] newTypedArray(int size) {
          return new MyOrderInfoChild[size];
        }
      };

    /**
     * Writes the 68 values in the order readFromParcel reads them. Any field added, removed or
     * moved must change here and there at the same position. For example, moving the WEATHER write
     * before CITY would make the reader load WEATHER into CITY, CITY into AGENT_ID and AGENT_ID
     * into WEATHER.
     */
    static void writeToParcel(MyOrderInfoChild value, Parcel dest, int flags) {
    // This write starts the stream, and readFromParcel's first read, of ORDER_ID, expects this
    // value.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_SON_COUNT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS_DETAIL(), dest, flags);
    // The RECEIVE_ fields follow the five SEND_ fields in the same USER, NAME, PHONE, ADDRESS,
    // ADDRESS_DETAIL order.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS_DETAIL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEARNMONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETDAY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(), dest, flags);
    // The point values are written as strings, the send pair before the receive pair and X before
    // Y.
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
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_INFO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBER_PREFERENCES(), dest, flags);
    // STATE sits between MEMBER_PREFERENCES and INVOICE here, matching the read side.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVOICE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTAKE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEVALUATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    // LIUSHUI follows LAST_MODIFY_TIME and precedes REMARK on both sides.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHAVE_GOODINSURANCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMARKUP(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_DISTRICT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_PROVINCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANNEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSPAY_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPARENT_ORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEIGHT(), dest, flags);
    // ADD_WEIGHT is the last leading string, and the three lists come next.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD_WEIGHT(), dest, flags);
    // Each list goes through Utils.writeNullable with the same adapter that readFromParcel passes
    // to Utils.readNullable, so these three fields may be null without breaking the stream.
    Utils.writeNullable(value.getSONLIST(), dest, flags, childListParceler);
    Utils.writeNullable(value.getOrderDetailList(), dest, flags, detailListParceler);
    // orderChargeDetail closes the list section, and the remaining writes are plain strings again.
    Utils.writeNullable(value.getOrderChargeDetail(), dest, flags, chargeListParceler);
    // The seven trailing strings start here with CITY and end with GOODS_DESCRIPTION.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAGENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_USED(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFIRST_MEMBER_PREFERENCES(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE_MEMBER_PREFERENCES(), dest, flags);
    // This is the last write, matching the GOODS_DESCRIPTION read that comes last in
    // readFromParcel; the two must stay at the end together.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODS_DESCRIPTION(), dest, flags);
  }

  private PaperParcelMyOrderInfoChild() {
    // Non-instantiable
  }
}
