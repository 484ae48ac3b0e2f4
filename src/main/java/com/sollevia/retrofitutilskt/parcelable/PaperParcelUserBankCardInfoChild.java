/*
 * Converts a bank-card record to and from an Android Parcel as fourteen strings kept in one fixed
 * order. writeToParcel passes each getter's value to the shared string adapter, and
 * createFromParcel reads the same fourteen values back in the same order before handing them to
 * the constructor. A Parcel stores no field names, so only position tells the values apart, and
 * both sequences must stay aligned field by field.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserBankCardInfoChild {
  /**
   * Android uses this Creator to rebuild records. It only reads the fields and leaves building the
   * object to the fourteen-argument constructor.
   */
  static final Parcelable.Creator<UserBankCardInfoChild> CREATOR
      = new Parcelable.Creator<UserBankCardInfoChild>() {
    @Override
    public UserBankCardInfoChild createFromParcel(Parcel source) {
      // The reads mirror writeToParcel. If the first two reads were swapped, the REALNAME value
      // would land in pERSONCARD with no error.
      String pERSONCARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String rEALNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bANKNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String lAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bANKCARD_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bANKCARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oPENBANK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String postman_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String uSER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String uSERID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String realname3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String cREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Arguments follow the read order, so the constructor's parameters must follow that order
      // too.
      UserBankCardInfoChild target = new UserBankCardInfoChild(pERSONCARD, rEALNAME, bANKNAME, pHONE, lAST_MODIFY_ID, lAST_MODIFY_TIME, bANKCARD_ID, bANKCARD, oPENBANK, postman_id, uSER_TYPE, uSERID, realname3, cREATE_TIME);
      return target;
    }

    @Override
    public UserBankCardInfoChild[] newArray(int size) {
      return new UserBankCardInfoChild[size];
    }
  };

  private PaperParcelUserBankCardInfoChild() {
  }

  /**
   * Appends the fields in the order createFromParcel expects and passes flags unchanged to each
   * adapter call.
   */
  static void writeToParcel(UserBankCardInfoChild target, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPERSONCARD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREALNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBANKNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPHONE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBANKCARD_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBANKCARD(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOPENBANK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPostman_id(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSERID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getRealname3(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_TIME(), dest, flags);
  }
}
