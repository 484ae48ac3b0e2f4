/*
 * Flattens an OrderListInfoDataBeanChildren into 62 Parcel slots and rebuilds it from them. 53
 * slots are Strings sent through STRING_ADAPTER, six are boxed Floats and two are boxed Integers
 * sent through the nullable helpers, and one is a nullable list of OrderChildrenList whose
 * elements pass through childAdapter inside childrenListAdapter. createFromParcel reads every slot
 * into a local and passes all 62 to the constructor at the end, while writeToParcel takes the same
 * values from getters. The two methods share only the static adapters and agree on layout purely
 * by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;
import paperparcel.TypeAdapter;

final class PaperParcelOrderListInfoDataBeanChildren {

  /**
   * Private and empty, so the class is never instantiated; callers reach CREATOR and writeToParcel
   * statically.
   */
  private PaperParcelOrderListInfoDataBeanChildren() {
  }

  /**
   * Declared above childrenListAdapter because that field's initializer names it, and a forward
   * reference by simple name would not compile.
   */
  static final TypeAdapter<OrderChildrenList> childAdapter = new ParcelableAdapter<>(null);

  /**
   * It is used only for the sonList slot, through readNullable and writeNullable. A null list
   * therefore comes back as null rather than as an empty list.
   */
  static final TypeAdapter<List<OrderChildrenList>> childrenListAdapter
      = new ListAdapter<>(childAdapter);

  static final Parcelable.Creator<OrderListInfoDataBeanChildren> CREATOR
      = new Parcelable.Creator<OrderListInfoDataBeanChildren>() {
    @Override
    public OrderListInfoDataBeanChildren createFromParcel(Parcel source) {
      // This is slot 1. Counting from here, each read matches the write at the same position in
      // writeToParcel: addWeight is slot 1 and goodsDescription is slot 62.
      String addWeight = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String agentId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String payType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Float slots pass FLOAT_ADAPTER and Integer slots pass INTEGER_ADAPTER, on both read and write. Keep each field's
      // second argument identical on the two sides.
      Float memberPreferences = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      // Slots 5 to 8 are plain Strings between the first Float and the first Integer.
      String lastModifyId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receivePhone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String surplusMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // integralInfo is slot 9 and the first Integer. A null value comes back as null, not 0,
      // because readNullable checks the marker before reading any number.
      Integer integralInfo = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Slots 10 to 18 are nine consecutive Strings, from createTime through orderType.
      String createTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String weight = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String liushui = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String typeValue = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String transportType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendAddressDetail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receiveUser = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // orderSonCount is slot 19, the second and last Integer slot.
      Integer orderSonCount = Utils.readNullable(source, StaticAdapters.INTEGER_ADAPTER);
      // Slots 20 to 27 are eight Strings, from totalTime through markup.
      String totalTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String totalDistance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String invoice = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String goodInsurance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String earnest = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String payMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String channel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String markup = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // couponMoney is slot 28, the second Float. Suppose a String write were inserted before it
      // on the write side only. This readNullable would then take that string's data as its
      // marker, and every slot from 28 to 62 would be off by one.
      Float couponMoney = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      String goodType = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // receivePointY is slot 30 and receivePointX is slot 33, with dlsId and orderLevel between
      // them. The order is neither alphabetical nor paired, so edits should follow writeToParcel,
      // not the names.
      String receivePointY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String dlsId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderLevel = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receivePointX = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderNo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // firstMemberPreferences is slot 36 and a nullable Float, read right after orderNo.
      Float firstMemberPreferences = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      String haveGoodInsurance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendUser = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // spayMoney is slot 39, a nullable Float between sendUser and orderProvince.
      Float spayMoney = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      String orderProvince = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The send point is read Y then X at slots 41 and 42, the same way round as the receive
      // point.
      String sendPointY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendPointX = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receiveAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String receiveAddressDetail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // getTime here is a local String holding slot 45, not a method call; getDay at slot 58 is
      // the same.
      String getTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String remark = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String parentOrderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String weather = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // goodInsuranceMemberPreferences is slot 49, the fifth of the six Float slots.
      Float goodInsuranceMemberPreferences = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      String receiveName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String totalMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lastModifyTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String city = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String vipImg = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String orderDistrict = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendPhone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String getDay = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // sonList is slot 59. A null list costs only the marker, while a non-null list is followed
      // by its elements, each written through childAdapter.
      List<OrderChildrenList> sonList = Utils.readNullable(source, childrenListAdapter);
      String couponInfo = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // sortDistance is slot 61, the last Float.
      Float sortDistance = Utils.readNullable(source, StaticAdapters.FLOAT_ADAPTER);
      // goodsDescription is slot 62, the last one. A new field appended here must also go last in
      // writeToParcel.
      String goodsDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The 62 locals are passed in read order. Most of them are Strings, so a swapped pair of
      // arguments would still compile, and the order has to be checked against the constructor's
      // parameter names.
      return new OrderListInfoDataBeanChildren(addWeight, agentId, payType, memberPreferences, lastModifyId,
          sendName, receivePhone, surplusMoney, integralInfo, createTime, weight, liushui, typeValue,
          transportType, sendAddress, sendAddressDetail, receiveUser, orderType, orderSonCount, totalTime,
          totalDistance, invoice, goodInsurance, earnest, payMoney, channel, markup, couponMoney, goodType,
          receivePointY, dlsId, orderLevel, receivePointX, state, orderNo, firstMemberPreferences,
          haveGoodInsurance, sendUser, spayMoney, orderProvince, sendPointY, sendPointX, receiveAddress,
          receiveAddressDetail, getTime, remark, parentOrderId, weather, goodInsuranceMemberPreferences,
          receiveName, totalMoney, lastModifyTime, city, vipImg, orderId, orderDistrict, sendPhone, getDay,
          sonList, couponInfo, sortDistance, goodsDescription);
    }

    @Override
    public OrderListInfoDataBeanChildren[] newArray(int size) {
      // Returns an array of size null references and reads nothing from the Parcel.
      return new OrderListInfoDataBeanChildren[size];
    }
  };

  /**
   * Counterpart of createFromParcel, with the same 62 slots, the same order and the same second
   * argument on every readNullable/writeNullable call.
   */
  static void writeToParcel(OrderListInfoDataBeanChildren value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD_WEIGHT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAGENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_TYPE(), dest, flags);
    // Slot 4: a null getMEMBER_PREFERENCES() is written as the marker alone, which readNullable
    // turns back into null.
    Utils.writeNullable(value.getMEMBER_PREFERENCES(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSURPLUS_MONEY(), dest, flags);
    // Slot 9 is the first Integer, matching integralInfo on the read side.
    Utils.writeNullable(value.getINTEGRAL_INFO(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEIGHT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLIUSHUI(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEVALUE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTRANSPORT_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_ADDRESS_DETAIL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_USER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERTYPE(), dest, flags);
    // Slot 19 is the second Integer, matching orderSonCount.
    Utils.writeNullable(value.getORDER_SON_COUNT(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_DISTANCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVOICE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEARNEST(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCHANNEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMARKUP(), dest, flags);
    // Slot 28 is written just after markup, as couponMoney expects.
    Utils.writeNullable(value.getCOUPON_MONEY(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODTYPE(), dest, flags);
    // The receive point goes out Y first at slot 30, and X follows at slot 33.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_Y(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERLEVEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_POINT_X(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
    // Slots 36 and 39 are the Floats that sit on either side of haveGoodInsurance and sendUser.
    Utils.writeNullable(value.getFIRST_MEMBER_PREFERENCES(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHAVE_GOODINSURANCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_USER(), dest, flags);
    Utils.writeNullable(value.getSPAY_MONEY(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_PROVINCE(), dest, flags);
    // The send point goes out Y at slot 41, then X at slot 42.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_Y(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_POINT_X(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_ADDRESS_DETAIL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPARENT_ORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
    // Slot 49 is written between weather and receiveName.
    Utils.writeNullable(value.getGOODINSURANCE_MEMBER_PREFERENCES(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getRECEIVE_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTOTAL_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVIPIMG(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_DISTRICT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGETDAY(), dest, flags);
    // Slot 59: the list goes through the same childrenListAdapter that createFromParcel uses for
    // sonList.
    Utils.writeNullable(value.getSONLIST(), dest, flags, childrenListAdapter);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUPON_INFO(), dest, flags);
    // Slot 61 is the last Float; goodsDescription then closes the layout at slot 62.
    Utils.writeNullable(value.getSORT_DISTANCE(), dest, flags, StaticAdapters.FLOAT_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODS_DESCRIPTION(), dest, flags);
  }
}
