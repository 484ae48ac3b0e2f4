/*
 * Flattens an OngoingOrderDetailInfo into an Android Parcel and rebuilds it. writeToParcel is the
 * sending half and CREATOR the receiving half. The parcel holds no field names: each value is
 * found only by its position, so the sequence of writes and the sequence of reads must stay
 * identical. Plain strings go through the library's string adapter. The three lists go through
 * list adapters built once from per-element adapters held in static fields, and the reward object
 * goes through its own adapter.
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

final class PaperParcelOngoingOrderDetailInfo {
  /**
   * Private so the class serves only as a holder for its static adapters, writeToParcel and
   * CREATOR.
   */
  private PaperParcelOngoingOrderDetailInfo() {
  }

  /**
   * Element adapter for OrderChildrenList, created with a null creator argument; it is used here
   * only through orderChildrenListAdapter below, never directly.
   */
  static final TypeAdapter<OrderChildrenList> orderChildrenAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Wraps the element adapter so a whole List<OrderChildrenList> is written and read as a unit,
   * each element passing through orderChildrenAdapter; static fields initialise in textual order,
   * so the element adapter above must stay declared before this one or it would be passed as null.
   */
  static final TypeAdapter<List<OrderChildrenList>> orderChildrenListAdapter =
      new ListAdapter<>(orderChildrenAdapter);

  /**
   * Same element-then-list pairing as above, for OngoingOrderDetailChild values; the list adapter
   * on the next field depends on this one already being set.
   */
  static final TypeAdapter<OngoingOrderDetailChild> ongoingOrderDetailChildAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OngoingOrderDetailChild>> ongoingOrderDetailChildListAdapter =
      new ListAdapter<>(ongoingOrderDetailChildAdapter);

  /**
   * Element adapter for charge detail beans, feeding orderChargeDetailListAdapter; moving it below
   * that field would hand the list adapter a null element adapter during class initialisation.
   */
  static final TypeAdapter<OrderChargeDetailDataBean> orderChargeDetailAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<List<OrderChargeDetailDataBean>> orderChargeDetailListAdapter =
      new ListAdapter<>(orderChargeDetailAdapter);

  /**
   * Adapter for the single OrderReward value; unlike the three lists it has no list wrapper and,
   * in writeToParcel, no nullable wrapper either.
   */
  static final TypeAdapter<OrderReward> orderRewardAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Writes all 65 values of the order detail in one fixed sequence: 55 strings, the three lists,
   * the reward, then six more strings. Whatever position a value takes here is the position
   * createFromParcel reads it from, so inserting, removing or moving a line needs the same edit in
   * CREATOR and in its constructor call.
   */
  static void writeToParcel(OngoingOrderDetailInfo value, Parcel dest, int flags) {
    // Position 1, read back as ORDER_ID in createFromParcel; every string here goes through the
    // shared STRING_ADAPTER with no separate presence marker.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_SON_COUNT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(),dest,flags);
    // The two address-detail strings are not next to each other: RECEIVE_ADDRESS_DETAIL sits here
    // between SEND_ADDRESS and RECEIVE_USER, while SEND_ADDRESS_DETAIL comes after
    // RECEIVE_ADDRESS; the reader keeps the same placement, so regrouping them on one side only
    // would swap their contents.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS_DETAIL(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_USER(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS_DETAIL(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETDAY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETTIME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODTYPE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(),dest,flags);
    // Coordinates are carried as strings, not numbers, so no parsing or rounding happens during
    // the round trip.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_X(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_Y(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_X(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_Y(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_MONEY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSURPLUS_MONEY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTRANSPORT_TYPE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEARNEST(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_DISTANCE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_TIME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_INFO(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_MONEY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBER_PREFERENCES(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVOICE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTAKE_PHONE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_NAME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_TYPE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHAVE_GOODINSURANCE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMARKUP(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_DISTRICT(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_PROVINCE(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANNEL(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSPAY_MONEY(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPARENT_ORDER_ID(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEIGHT(),dest,flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD_WEIGHT(),dest,flags);
    // From here the parcel switches from strings to nested structures; writeNullable puts a
    // presence marker before each list so a missing list can be told apart from an empty one, and
    // readNullable on the other side must consume that same marker.
    Utils.writeNullable(value.getSONLIST(),dest,flags,orderChildrenListAdapter);
    Utils.writeNullable(value.getOrderDetailList(),dest,flags,ongoingOrderDetailChildListAdapter);
    Utils.writeNullable(value.getOrderChargeDetail(),dest,flags,orderChargeDetailListAdapter);
    // The reward is written straight through its adapter with no presence marker, matching the
    // direct read in createFromParcel; wrapping only one side in writeNullable would shift every
    // later value by the marker's size.
    orderRewardAdapter.writeToParcel(value.getREWARD(),dest,flags);
    // These strings follow the nested values, so they are read correctly only if each list and the
    // reward consume exactly the bytes they wrote.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVIPIMG(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAGENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADDRESSBOOK_ID(),dest,flags);
    // Last value written; appending a new field after this line and reading it after
    // GOODS_DESCRIPTION keeps every earlier position unchanged.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODS_DESCRIPTION(),dest,flags);
  }

  /**
   * Rebuilds an OngoingOrderDetailInfo from a parcel by reading the 65 values in the order
   * writeToParcel wrote them and passing them to the constructor in one call.
   */
  static final Parcelable.Creator<OngoingOrderDetailInfo> CREATOR = new Parcelable.Creator<OngoingOrderDetailInfo>() {
    @Override
    public OngoingOrderDetailInfo createFromParcel(Parcel source) {
      // Each read pulls the next value from the parcel's current position, so the local names are
      // only labels: the first string read is whatever writeToParcel wrote first, here ORDER_ID.
      String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERTYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_SON_COUNT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDERLEVEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Mirrors the write side's placement of RECEIVE_ADDRESS_DETAIL right after SEND_ADDRESS.
      String RECEIVE_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_USER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String RECEIVE_ADDRESS = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SEND_ADDRESS_DETAIL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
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
      String TRANSPORT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String EARNEST = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TOTAL_DISTANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TOTAL_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String INTEGRAL_INFO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String COUPON_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String MEMBER_PREFERENCES = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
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
      String PAY_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String HAVE_GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String MARKUP = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_PROVINCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CHANNEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String SPAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PARENT_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ADD_WEIGHT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // readNullable first consumes the presence marker written by writeNullable and yields null
      // when it says no list was written; otherwise it reads the list through the same list
      // adapter used for writing.
      List<OrderChildrenList> SONLIST = Utils.readNullable(source,orderChildrenListAdapter);
      List<OngoingOrderDetailChild> orderDetailList = Utils.readNullable(source,ongoingOrderDetailChildListAdapter);
      List<OrderChargeDetailDataBean> orderChargeDetail = Utils.readNullable(source,orderChargeDetailListAdapter);
      // Read directly, with no marker, as written at the reward step of writeToParcel.
      OrderReward REWARD = orderRewardAdapter.readFromParcel(source);
      String CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String VIPIMG = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String AGENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ADDRESSBOOK_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String GOODS_DESCRIPTION = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Arguments are positional and almost all are String, so swapping two of them still compiles
      // and silently misplaces data; this list must follow the constructor's own parameter order.
      OngoingOrderDetailInfo result = new OngoingOrderDetailInfo(
          ORDER_ID,
          ORDERTYPE,
          ORDER_NO,
          ORDER_SON_COUNT,
          ORDERLEVEL,
          SEND_USER,
          SEND_NAME,
          SEND_PHONE,
          SEND_ADDRESS,
          RECEIVE_ADDRESS_DETAIL,
          RECEIVE_USER,
          RECEIVE_NAME,
          RECEIVE_PHONE,
          RECEIVE_ADDRESS,
          SEND_ADDRESS_DETAIL,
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
          TRANSPORT_TYPE,
          EARNEST,
          TOTAL_DISTANCE,
          TOTAL_TIME,
          INTEGRAL_INFO,
          COUPON_MONEY,
          MEMBER_PREFERENCES,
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
          PAY_TYPE,
          PAY_MONEY,
          DLSID,
          HAVE_GOODINSURANCE,
          MARKUP,
          ORDER_DISTRICT,
          ORDER_PROVINCE,
          CHANNEL,
          SPAY_MONEY,
          PARENT_ORDER_ID,
          WEIGHT,
          ADD_WEIGHT,
          SONLIST,
          orderDetailList,
          orderChargeDetail,
          REWARD,
          CITY,
          VIPIMG,
          AGENT_ID,
          WEATHER,
          ADDRESSBOOK_ID,
          GOODS_DESCRIPTION
      );
      return result;
    }

    @Override
    public OngoingOrderDetailInfo[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as the Parcelable.Creator
      // contract expects for arrays of this type.
      return new OngoingOrderDetailInfo[size];
    }
  };
}
