/*
 * Writes an Order into an Android Parcel and reads it back, with writeToParcel and CREATOR as
 * matching halves that locate each value only by its position. Its layout resembles the
 * ongoing-order detail format but is separate. It has fields such as ORDER_SON_NO, INTEGRAL_USED
 * and COUPON_INFO and lacks others, so a parcel written in one format would not be read back
 * correctly by the other. The list adapters are held in static fields built once at class
 * initialisation and shared by every call.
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

final class PaperParcelOrder {
  /**
   * Private constructor: only the static members are used.
   */
  private PaperParcelOrder() {
  }

  /**
   * Element adapter for OrderChildrenList, passed to the list adapter on the next field; it is a
   * separate instance from the one in the detail-info parceler.
   */
  static final TypeAdapter<OrderChildrenList> orderChildrenAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Static initialisation runs top to bottom, so each list adapter receives an element adapter
   * that has already been built; declaring a list adapter above its element adapter would hand it
   * null.
   */
  static final TypeAdapter<List<OrderChildrenList>> orderChildrenListAdapter =
      new ListAdapter<>(orderChildrenAdapter);

  /**
   * Same pairing for OngoingOrderDetailChild elements and lists.
   */
  static final TypeAdapter<OngoingOrderDetailChild> ongoingOrderDetailChildAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OngoingOrderDetailChild>> ongoingOrderDetailChildListAdapter =
      new ListAdapter<>(ongoingOrderDetailChildAdapter);

  /**
   * Same element-then-list pairing for OrderChargeDetailDataBean.
   */
  static final TypeAdapter<OrderChargeDetailDataBean> orderChargeDetailAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OrderChargeDetailDataBean>> orderChargeDetailListAdapter =
      new ListAdapter<>(orderChargeDetailAdapter);

  /**
   * Writes the 52 values of an Order in a fixed sequence: 46 strings, the three lists, then CITY,
   * VIPIMG and WEATHER. Because the reader finds values only by position, any change here must be
   * repeated at the same place in createFromParcel and in its constructor call.
   */
  static void writeToParcel(Order value, Parcel dest, int flags) {
    // Position 1; strings go through STRING_ADAPTER with no presence marker.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    // ORDER_SON_NO occupies the fourth slot, where the detail-info format puts ORDER_SON_COUNT.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_SON_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(), dest, flags);
    // Unlike the detail-info format, no address-detail strings appear among the sender and
    // receiver fields; RECEIVE_USER follows SEND_ADDRESS directly.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(), dest, flags);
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
    // TOTAL_DISTANCE follows SURPLUS_MONEY directly here; there is no TRANSPORT_TYPE or EARNEST
    // slot between them.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_DISTANCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_TIME(), dest, flags);
    // INTEGRAL_USED and COUPON_INFO, written here and on the second line below, have no
    // counterpart in the detail-info layout.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_USED(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_INFO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_INFO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVOICE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTAKE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    // PAY_MONEY is written without a PAY_TYPE before it, and DLSID is followed by SPAY_MONEY with
    // no other strings between.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSPAY_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPARENT_ORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEIGHT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD_WEIGHT(), dest, flags);
    // SONLIST goes straight through its list adapter with no presence marker, while the next two
    // lists are wrapped in writeNullable; the reader follows the same pattern, so the wrapping of
    // each list must change on both sides together or every later value shifts.
    orderChildrenListAdapter.writeToParcel(value.getSONLIST(), dest, flags);
    // writeNullable adds a presence marker ahead of the list, which readNullable consumes and
    // turns back into null when no list was written.
    Utils.writeNullable(value.getOrderDetailList(), dest, flags, ongoingOrderDetailChildListAdapter);
    Utils.writeNullable(value.getOrderChargeDetail(), dest, flags, orderChargeDetailListAdapter);
    // The final three strings are read correctly only after the lists have consumed exactly their
    // own bytes.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVIPIMG(), dest, flags);
    // Last value written; a new field appended after it and read after WEATHER leaves all earlier
    // positions intact.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
  }

  /**
   * Reads the 52 values back in the same order writeToParcel wrote them and hands them to the
   * Order constructor in one call.
   */
  static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
    @Override
    public Order createFromParcel(Parcel source) {
      // Each read advances through the parcel, so the local name only labels whatever value sits
      // at that position.
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_SON_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERLEVEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GETDAY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GETTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GOODTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPEVALUE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TOTAL_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SURPLUS_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TOTAL_DISTANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TOTAL_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String INTEGRAL_USED = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String INTEGRAL_INFO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String COUPON_INFO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String COUPON_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String INVOICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TAKE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String POSTMAN_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LIUSHUI = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SPAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PARENT_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ADD_WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Read directly with no marker, matching the unwrapped write of SONLIST.
      List<OrderChildrenList> SONLIST = orderChildrenListAdapter.readFromParcel(source);
      // These two consume the presence marker first and yield null when it shows nothing was
      // written.
      List<OngoingOrderDetailChild> orderDetailList = Utils.readNullable(source,ongoingOrderDetailChildListAdapter);
      List<OrderChargeDetailDataBean> orderChargeDetail = Utils.readNullable(source,orderChargeDetailListAdapter);
      String CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String VIPIMG = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Arguments are positional and nearly all are String, so a swap between two of them compiles
      // and silently misplaces data; the sequence must match the Order constructor's parameters.
      Order result = new Order(
          ORDER_ID,
          ORDERTYPE,
          ORDER_NO,
          ORDER_SON_NO,
          ORDERLEVEL,
          SEND_USER,
          SEND_NAME,
          SEND_PHONE,
          SEND_ADDRESS,
          RECEIVE_USER,
          RECEIVE_NAME,
          RECEIVE_PHONE,
          RECEIVE_ADDRESS,
          GETDAY,
          GETTIME,
          GOODTYPE,
          TYPEVALUE,
          GOODINSURANCE,
          SEND_POINT_X,
          SEND_POINT_Y,
          RECEIVE_POINT_X,
          RECEIVE_POINT_Y,
          TOTAL_MONEY,
          SURPLUS_MONEY,
          TOTAL_DISTANCE,
          TOTAL_TIME,
          INTEGRAL_USED,
          INTEGRAL_INFO,
          COUPON_INFO,
          COUPON_MONEY,
          STATE,
          INVOICE,
          POSTMAN_ID,
          TAKE_PHONE,
          POSTMAN_NAME,
          CREATE_TIME,
          LAST_MODIFY_ID,
          LAST_MODIFY_TIME,
          LIUSHUI,
          REMARK,
          PAY_MONEY,
          DLSID,
          SPAY_MONEY,
          PARENT_ORDER_ID,
          WEIGHT,
          ADD_WEIGHT,
          SONLIST,
          orderDetailList,
          orderChargeDetail,
          CITY,
          VIPIMG,
          WEATHER
      );
      return result;
    }

    @Override
    public Order[] newArray(int size) {
      // Returns an array of the requested size with all slots null, as Parcelable.Creator requires
      // for newArray.
      return new Order[size];
    }
  };
}
