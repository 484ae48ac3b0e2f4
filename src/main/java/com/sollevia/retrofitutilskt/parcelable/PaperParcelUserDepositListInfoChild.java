/*
 * Packs a deposit-list entry into a Parcel as one double followed by ten strings, and rebuilds it
 * in the same order. The double goes through the Parcel's own writeDouble and readDouble rather
 * than the string adapter, so changing that field's type means changing both calls together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserDepositListInfoChild {
  static final Parcelable.Creator<UserDepositListInfoChild> CREATOR
      = new Parcelable.Creator<UserDepositListInfoChild>() {
    @Override
    public UserDepositListInfoChild createFromParcel(Parcel source) {
      // Read first because writeToParcel writes MONEY first. Reading a string here instead would
      // misalign all eleven fields.
      double mONEY = source.readDouble();
      String aCCOUNT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pAY_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String uSER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bALANCE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String bZ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String uSER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String pAY_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String oRDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String tYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The eleven arguments follow the read order, and the constructor's parameters must match
      // it.
      UserDepositListInfoChild target = new UserDepositListInfoChild(mONEY, aCCOUNT_TYPE, pAY_TYPE, uSER_TYPE, bALANCE_ID, bZ, uSER_ID, pAY_NO, tIME, oRDER_NO, tYPE);
      return target;
    }

    @Override
    public UserDepositListInfoChild[] newArray(int size) {
      // Returns an array of the given length with every slot null.
      return new UserDepositListInfoChild[size];
    }
  };

  private PaperParcelUserDepositListInfoChild() {
  }

  static void writeToParcel(UserDepositListInfoChild target, Parcel dest, int flags) {
    // The primitive double has no null case, so whatever getMONEY returns, 0.0 included, comes
    // back unchanged.
    dest.writeDouble(target.getMONEY());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getACCOUNT_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAY_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_TYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBALANCE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBZ(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAY_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getORDER_NO(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), dest, flags);
  }
}
