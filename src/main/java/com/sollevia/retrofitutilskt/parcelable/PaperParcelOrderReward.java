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
 * Layout for OrderReward is sixteen values: fifteen Strings and the goodslist list, read in the
 * order writeToParcel writes them. Amounts, times and distances travel as Strings here.
 */
final class PaperParcelOrderReward {

  private PaperParcelOrderReward() {
  }

  /**
   * Declared before goodslistListAdapter because static fields initialize top-down, and the list
   * adapter is built from this one.
   */
  static final a_2<Goodslist> goodslistAdapter = new b<>(null);

  static final a_2<List<Goodslist>> goodslistListAdapter
      = new a<>(goodslistAdapter);

  static final Parcelable.Creator<OrderReward> CREATOR
      = new Parcelable.Creator<OrderReward>() {
    @Override
    public OrderReward createFromParcel(Parcel source) {
      String pickupExpectTime = c.x.a(source);
      String pickTime = c.x.a(source);
      String sendRewardMoney = c.x.a(source);
      String userId = c.x.a(source);
      String state = c.x.a(source);
      String pickupRewardMoney = c.x.a(source);
      String cancelTime = c.x.a(source);
      String sendStartTime = c.x.a(source);
      String result = c.x.a(source);
      String warnMoney = c.x.a(source);
      String userName = c.x.a(source);
      String postmanRewardParamId = c.x.a(source);
      String sendExpectTime = c.x.a(source);
      String sendStartDistance = c.x.a(source);
      // Fifteenth of sixteen slots, with only creatTime after it. That value depends on this list
      // being read through the same adapter it was written with.
      List<Goodslist> goodslist = d.a(source, goodslistListAdapter);
      String creatTime = c.x.a(source);
      return new OrderReward(pickupExpectTime, pickTime, sendRewardMoney, userId, state, pickupRewardMoney,
          cancelTime, sendStartTime, result, warnMoney, userName, postmanRewardParamId, sendExpectTime,
          sendStartDistance, goodslist, creatTime);
    }

    @Override
    public OrderReward[] newArray(int size) {
      return new OrderReward[size];
    }
  };

  static void writeToParcel(OrderReward value, Parcel dest, int flags) {
    c.x.a(value.getPICKUPEXPECTTIME(), dest, flags);
    c.x.a(value.getPICK_TIME(), dest, flags);
    c.x.a(value.getSENDREWARDMONEY(), dest, flags);
    c.x.a(value.getUSER_ID(), dest, flags);
    c.x.a(value.getSTATE(), dest, flags);
    c.x.a(value.getPICKUPREWARDMONEY(), dest, flags);
    c.x.a(value.getCANCELTIME(), dest, flags);
    c.x.a(value.getSENDSTARTTIME(), dest, flags);
    c.x.a(value.getResult(), dest, flags);
    c.x.a(value.getWARNMONEY(), dest, flags);
    c.x.a(value.getUSERNAME(), dest, flags);
    c.x.a(value.getPOSTMANREWARDPARAM_ID(), dest, flags);
    c.x.a(value.getSENDEXPECTTIME(), dest, flags);
    c.x.a(value.getSENDSTARTDISTANCE(), dest, flags);
    d.a(value.getGoodslist(), dest, flags, goodslistListAdapter);
    c.x.a(value.getCREATTIME(), dest, flags);
  }
}
