/*
 * Flattens an OrderReward into sixteen slots, fourteen Strings, then a nullable list of Goodslist,
 * then one more String, and rebuilds it in that order. goodslistAdapter handles one Goodslist, and
 * goodslistListAdapter wraps it for the whole list. The list slot uses Utils.readNullable and
 * writeNullable, so a null list round-trips as null. Every other slot goes through STRING_ADAPTER,
 * and the two methods are tied together only by slot order.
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

final class PaperParcelOrderReward {

  private PaperParcelOrderReward() {
  }

  /**
   * Declared above goodslistListAdapter because that field's initializer names it by simple name.
   */
  static final TypeAdapter<Goodslist> goodslistAdapter = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<Goodslist>> goodslistListAdapter
      = new ListAdapter<>(goodslistAdapter);

  static final Parcelable.Creator<OrderReward> CREATOR
      = new Parcelable.Creator<OrderReward>() {
    @Override
    public OrderReward createFromParcel(Parcel source) {
      // This is slot 1 of 16. The fourteen String reads up to sendStartDistance follow the write
      // order in writeToParcel one for one.
      String pickupExpectTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pickTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendRewardMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String userId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String state = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pickupRewardMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String cancelTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendStartTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // result is slot 9, between sendStartTime and warnMoney. Its getter is getResult, unlike the
      // upper-case getters around it, but only its position in the Parcel matters.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String warnMoney = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String userName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String postmanRewardParamId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendExpectTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String sendStartDistance = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // goodslist is slot 15. For a null list writeNullable emits only the marker, so creatTime
      // starts right after it. For a list of three items, the marker is followed by the list data,
      // and creatTime comes after the third item.
      List<Goodslist> goodslist = Utils.readNullable(source, goodslistListAdapter);
      // creatTime is the last slot, so nothing may be read after it unless writeToParcel also
      // writes it last.
      String creatTime = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The sixteen locals are passed in read order. Because fifteen of them are Strings, a
      // swapped pair would still compile.
      return new OrderReward(pickupExpectTime, pickTime, sendRewardMoney, userId, state, pickupRewardMoney,
          cancelTime, sendStartTime, result, warnMoney, userName, postmanRewardParamId, sendExpectTime,
          sendStartDistance, goodslist, creatTime);
    }

    @Override
    public OrderReward[] newArray(int size) {
      // Returns an array of size null references and reads nothing.
      return new OrderReward[size];
    }
  };

  static void writeToParcel(OrderReward value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPICKUPEXPECTTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPICK_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSENDREWARDMONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPICKUPREWARDMONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCANCELTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSENDSTARTTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWARNMONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSERNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMANREWARDPARAM_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSENDEXPECTTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSENDSTARTDISTANCE(), dest, flags);
    // The list is written between sendStartDistance and creatTime through the same adapter and
    // wrapper as the read.
    Utils.writeNullable(value.getGoodslist(), dest, flags, goodslistListAdapter);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATTIME(), dest, flags);
  }
}
