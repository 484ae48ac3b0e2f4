package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a.d;
import paperparcel.a_2;

/**
 * Parcel layout for OrderListInfoDataBeanChildren is 62 values: 53 Strings, 6 Floats, 2 Integers
 * and the sonList list. writeToParcel must emit them in exactly the order createFromParcel reads
 * them. Adding or removing a slot on only one side shifts every later value.
 */
final class PaperParcelOrderListInfoDataBeanChildren {

  private PaperParcelOrderListInfoDataBeanChildren() {
  }

  /**
   * Declared above childrenListAdapter because static fields initialize in textual order, and the
   * list adapter receives this instance when it is built.
   */
  static final a_2<OrderChildrenList> childAdapter = new b<>(null);

  static final a_2<List<OrderChildrenList>> childrenListAdapter
      = new a<>(childAdapter);

  static final Parcelable.Creator<OrderListInfoDataBeanChildren> CREATOR
      = new Parcelable.Creator<OrderListInfoDataBeanChildren>() {
    @Override
    public OrderListInfoDataBeanChildren createFromParcel(Parcel source) {
      // Read order mirrors writeToParcel slot for slot. The names are not sorted, so do not
      // reorder them by name.
      String addWeight = c.x.a(source);
      String agentId = c.x.a(source);
      String payType = c.x.a(source);
      // Float slots pass c.d and Integer slots pass c.a, on both read and write. Keep each field's
      // second argument identical on the two sides.
      Float memberPreferences = d.a(source, c.d);
      String lastModifyId = c.x.a(source);
      String sendName = c.x.a(source);
      String receivePhone = c.x.a(source);
      String surplusMoney = c.x.a(source);
      Integer integralInfo = d.a(source, c.a);
      String createTime = c.x.a(source);
      String weight = c.x.a(source);
      String liushui = c.x.a(source);
      String typeValue = c.x.a(source);
      String transportType = c.x.a(source);
      String sendAddress = c.x.a(source);
      String sendAddressDetail = c.x.a(source);
      String receiveUser = c.x.a(source);
      String orderType = c.x.a(source);
      Integer orderSonCount = d.a(source, c.a);
      String totalTime = c.x.a(source);
      String totalDistance = c.x.a(source);
      String invoice = c.x.a(source);
      String goodInsurance = c.x.a(source);
      String earnest = c.x.a(source);
      String payMoney = c.x.a(source);
      String channel = c.x.a(source);
      String markup = c.x.a(source);
      Float couponMoney = d.a(source, c.d);
      String goodType = c.x.a(source);
      // The receiving point is stored Y before X, and so is the sending point further down. Keep
      // that order rather than pairing X first.
      String receivePointY = c.x.a(source);
      String dlsId = c.x.a(source);
      String orderLevel = c.x.a(source);
      String receivePointX = c.x.a(source);
      String state = c.x.a(source);
      String orderNo = c.x.a(source);
      Float firstMemberPreferences = d.a(source, c.d);
      String haveGoodInsurance = c.x.a(source);
      String sendUser = c.x.a(source);
      Float spayMoney = d.a(source, c.d);
      String orderProvince = c.x.a(source);
      String sendPointY = c.x.a(source);
      String sendPointX = c.x.a(source);
      String receiveAddress = c.x.a(source);
      String receiveAddressDetail = c.x.a(source);
      String getTime = c.x.a(source);
      String remark = c.x.a(source);
      String parentOrderId = c.x.a(source);
      String weather = c.x.a(source);
      Float goodInsuranceMemberPreferences = d.a(source, c.d);
      String receiveName = c.x.a(source);
      String totalMoney = c.x.a(source);
      String lastModifyTime = c.x.a(source);
      String city = c.x.a(source);
      String vipImg = c.x.a(source);
      String orderId = c.x.a(source);
      String orderDistrict = c.x.a(source);
      String sendPhone = c.x.a(source);
      String getDay = c.x.a(source);
      // sonList sits between getDay and couponInfo. Every later value is read only after this
      // nested list has been consumed.
      List<OrderChildrenList> sonList = d.a(source, childrenListAdapter);
      String couponInfo = c.x.a(source);
      Float sortDistance = d.a(source, c.d);
      String goodsDescription = c.x.a(source);
      // Sixty-two positional arguments, most of them adjacent Strings, so a swap compiles
      // silently. Match the constructor's parameter order exactly.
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
      return new OrderListInfoDataBeanChildren[size];
    }
  };

  /**
   * Counterpart of createFromParcel, with the same 62 slots, the same order and the same second
   * argument on every d.a call.
   */
  static void writeToParcel(OrderListInfoDataBeanChildren value, Parcel dest, int flags) {
    c.x.a(value.getADD_WEIGHT(), dest, flags);
    c.x.a(value.getAGENT_ID(), dest, flags);
    c.x.a(value.getPAY_TYPE(), dest, flags);
    d.a(value.getMEMBER_PREFERENCES(), dest, flags, c.d);
    c.x.a(value.getLAST_MODIFY_ID(), dest, flags);
    c.x.a(value.getSEND_NAME(), dest, flags);
    c.x.a(value.getRECEIVE_PHONE(), dest, flags);
    c.x.a(value.getSURPLUS_MONEY(), dest, flags);
    d.a(value.getINTEGRAL_INFO(), dest, flags, c.a);
    c.x.a(value.getCREATE_TIME(), dest, flags);
    c.x.a(value.getWEIGHT(), dest, flags);
    c.x.a(value.getLIUSHUI(), dest, flags);
    c.x.a(value.getTYPEVALUE(), dest, flags);
    c.x.a(value.getTRANSPORT_TYPE(), dest, flags);
    c.x.a(value.getSEND_ADDRESS(), dest, flags);
    c.x.a(value.getSEND_ADDRESS_DETAIL(), dest, flags);
    c.x.a(value.getRECEIVE_USER(), dest, flags);
    c.x.a(value.getORDERTYPE(), dest, flags);
    d.a(value.getORDER_SON_COUNT(), dest, flags, c.a);
    c.x.a(value.getTOTAL_TIME(), dest, flags);
    c.x.a(value.getTOTAL_DISTANCE(), dest, flags);
    c.x.a(value.getINVOICE(), dest, flags);
    c.x.a(value.getGOODINSURANCE(), dest, flags);
    c.x.a(value.getEARNEST(), dest, flags);
    c.x.a(value.getPAY_MONEY(), dest, flags);
    c.x.a(value.getCHANNEL(), dest, flags);
    c.x.a(value.getMARKUP(), dest, flags);
    d.a(value.getCOUPON_MONEY(), dest, flags, c.d);
    c.x.a(value.getGOODTYPE(), dest, flags);
    c.x.a(value.getRECEIVE_POINT_Y(), dest, flags);
    c.x.a(value.getDLSID(), dest, flags);
    c.x.a(value.getORDERLEVEL(), dest, flags);
    c.x.a(value.getRECEIVE_POINT_X(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    c.x.a(value.getORDER_NO(), dest, flags);
    d.a(value.getFIRST_MEMBER_PREFERENCES(), dest, flags, c.d);
    c.x.a(value.getHAVE_GOODINSURANCE(), dest, flags);
    c.x.a(value.getSEND_USER(), dest, flags);
    d.a(value.getSPAY_MONEY(), dest, flags, c.d);
    c.x.a(value.getORDER_PROVINCE(), dest, flags);
    c.x.a(value.getSEND_POINT_Y(), dest, flags);
    c.x.a(value.getSEND_POINT_X(), dest, flags);
    c.x.a(value.getRECEIVE_ADDRESS(), dest, flags);
    c.x.a(value.getRECEIVE_ADDRESS_DETAIL(), dest, flags);
    c.x.a(value.getGETTIME(), dest, flags);
    c.x.a(value.getREMARK(), dest, flags);
    c.x.a(value.getPARENT_ORDER_ID(), dest, flags);
    c.x.a(value.getWEATHER(), dest, flags);
    d.a(value.getGOODINSURANCE_MEMBER_PREFERENCES(), dest, flags, c.d);
    c.x.a(value.getRECEIVE_NAME(), dest, flags);
    c.x.a(value.getTOTAL_MONEY(), dest, flags);
    c.x.a(value.getLAST_MODIFY_TIME(), dest, flags);
    c.x.a(value.getCITY(), dest, flags);
    c.x.a(value.getVIPIMG(), dest, flags);
    c.x.a(value.getORDER_ID(), dest, flags);
    c.x.a(value.getORDER_DISTRICT(), dest, flags);
    c.x.a(value.getSEND_PHONE(), dest, flags);
    c.x.a(value.getGETDAY(), dest, flags);
    // Uses childrenListAdapter, the same adapter the read side uses for sonList.
    d.a(value.getSONLIST(), dest, flags, childrenListAdapter);
    c.x.a(value.getCOUPON_INFO(), dest, flags);
    d.a(value.getSORT_DISTANCE(), dest, flags, c.d);
    c.x.a(value.getGOODS_DESCRIPTION(), dest, flags);
  }
}
