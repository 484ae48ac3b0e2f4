/*
 * Moves a user profile record of forty-seven fields through a Parcel: forty-five strings go
 * through the shared string adapter and two floats through the Parcel's own float calls.
 * writeToParcel, createFromParcel and the constructor call all take the fields in one shared
 * order, so all three must be edited together. The floats sit third and thirty-third in that
 * order. A read that drifts by one slot would take string bytes as a float, or the reverse, and
 * scramble every field after it.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserInfoDataBean {
  /**
   * Rebuilds the record by reading all forty-seven values into locals first, then calling the
   * constructor once.
   */
  static final Parcelable.Creator<UserInfoDataBean> CREATOR
      = new Parcelable.Creator<UserInfoDataBean>() {
    @Override
    public UserInfoDataBean createFromParcel(Parcel source) {
      // First of the forty-seven reads. Each read here pairs with the write at the same position
      // in writeToParcel, where PAY_PASSWORD is also written first.
      String pAY_PASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String cREDIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Third field, a primitive float read with readFloat, matching the writeFloat of
      // FROZEN_BALANCE in writeToParcel. Moving it to the string adapter on only one side would
      // shift every later value.
      float fROZEN_BALANCE = source.readFloat();
      String aGENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEALNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_HEAD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pROMISE_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_HOLD_IDCARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_CAR_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lAST_LOGIN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_IDCARD_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String hEALTH_CARD_ENDTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // This result string is the fourteenth field inside the record. It is separate from the
      // result string the wrapper writes before the bean.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_LICENSE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String dISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String gRANDPA_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_HEALTH_CARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String wALLET = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_CARNO_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pRAISE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Twenty-second read, paired with the getPOSTMAN_ID write at the same position.
      String postman_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String aUDIT_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEGISTRATION_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_IDCARD_BACK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iSDEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String mODEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String nAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pARENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fREE_MAN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Thirty-third field and the second float. The twenty-nine fields between the two floats,
      // from AGENT_ID to FREE_MAN, are all strings.
      float bALANCE = source.readFloat();
      String iMG_QRCODE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_UNIFORM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tAKE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_CAR_SIDE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iMG_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String aUDIT_USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW_EXAM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oN_WORK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iDCARD_NUMBER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEVIEW = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String hEALTH_CARD_STARTTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String fROZEN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String iSSURE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Forty-seven arguments in read order. The constructor's parameter list must follow the same
      // sequence, or values land in the wrong properties without any error.
      UserInfoDataBean target = new UserInfoDataBean(pAY_PASSWORD, cREDIT, fROZEN_BALANCE, aGENT_ID, rEALNAME, iMG_HEAD, pHONE, pROMISE_MONEY, iMG_HOLD_IDCARD, iMG_CAR_FRONT, lAST_LOGIN, iMG_IDCARD_FRONT, hEALTH_CARD_ENDTIME, result, iMG_LICENSE, dISTRICT, gRANDPA_ID, iMG_HEALTH_CARD, wALLET, iMG_CARNO_FRONT, pRAISE, postman_id, tYPE, aUDIT_TIME, rEGISTRATION_ID, iMG_IDCARD_BACK, iSDEL, mODEL, rEVIEW_VEHICLE, nAME, pARENT_ID, fREE_MAN, bALANCE, iMG_QRCODE, iMG_UNIFORM, tAKE_PHONE, pASSWORD, iMG_CAR_SIDE, iMG_VEHICLE, aUDIT_USER_ID, rEVIEW_EXAM, oN_WORK, iDCARD_NUMBER, rEVIEW, hEALTH_CARD_STARTTIME, fROZEN, iSSURE);
      return target;
    }

    @Override
    public UserInfoDataBean[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new UserInfoDataBean[size];
    }
  };

  private PaperParcelUserInfoDataBean() {
  }

  /**
   * Writes all forty-seven fields in createFromParcel's order. Flags are passed to every string
   * write, and the two float writes do not take them.
   */
  static void writeToParcel(UserInfoDataBean target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAY_PASSWORD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREDIT(), dest, flags);
    // Third write, matching the readFloat of fROZEN_BALANCE.
    dest.writeFloat(target.getFROZEN_BALANCE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAGENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREALNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HEAD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPROMISE_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HOLD_IDCARD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CAR_FRONT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_LOGIN(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_IDCARD_FRONT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getHEALTH_CARD_ENDTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_LICENSE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDISTRICT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getGRANDPA_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HEALTH_CARD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getWALLET(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CARNO_FRONT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPRAISE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOSTMAN_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAUDIT_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREGISTRATION_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_IDCARD_BACK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getISDEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMODEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_VEHICLE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPARENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFREE_MAN(), dest, flags);
    // Thirty-third write and the second float, paired with the readFloat of bALANCE.
    dest.writeFloat(target.getBALANCE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_QRCODE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_UNIFORM(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTAKE_PHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPASSWORD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CAR_SIDE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_VEHICLE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAUDIT_USER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_EXAM(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getON_WORK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIDCARD_NUMBER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getHEALTH_CARD_STARTTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFROZEN(), dest, flags);
    // The last field written is also the last one read. Anything appended here needs a matching
    // read after iSSURE.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getISSURE(), dest, flags);
  }
}
