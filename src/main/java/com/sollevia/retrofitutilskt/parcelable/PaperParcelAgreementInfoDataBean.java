package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * Auto-magic helper class for parcelable 'AgreementInfoDataBean'.
 *
 * @see AgreementInfoDataBean
 */
final class PaperParcelAgreementInfoDataBean {
  private PaperParcelAgreementInfoDataBean() {}

  static final Parcelable.Creator<AgreementInfoDataBean> CREATOR
      = new Parcelable.Creator<AgreementInfoDataBean>() {
    @Override
    public AgreementInfoDataBean createFromParcel(Parcel source) {
      return readFromParcel(source);
    }

    @Override
    public AgreementInfoDataBean[] newArray(int size) {
      return new AgreementInfoDataBean[size];
    }
  };

  /**
   * This field order is the parcel format: seven strings, then the TYPE int between CREATE_ID and
   * NAME, then NAME. Adding, removing or moving a field needs the same change in readFromParcel.
   */
  static void writeToParcel(AgreementInfoDataBean value, Parcel dest, int flags) {
    c.x.a(value.getTERMINAL(), dest, flags);
    c.x.a(value.getAGREEMENT_ID(), dest, flags);
    c.x.a(value.getLAST_MODIFY_ID(), dest, flags);
    c.x.a(value.getLAST_MODIFY_TIME(), dest, flags);
    c.x.a(value.getCONTENT(), dest, flags);
    c.x.a(value.getCREATE_TIME(), dest, flags);
    c.x.a(value.getCREATE_ID(), dest, flags);
    dest.writeInt(value.getTYPE());
    c.x.a(value.getNAME(), dest, flags);
  }

  /**
   * Mirrors writeToParcel one for one.
   */
  static AgreementInfoDataBean readFromParcel(Parcel source) {
    String tERMINAL;
    String aGREEMENT_ID;
    String lAST_MODIFY_ID;
    String lAST_MODIFY_TIME;
    String cONTENT;
    String cREATE_TIME;
    String cREATE_ID;
    int tYPE;
    String nAME;

    // A mismatch with the write order shifts every later read, so NAME would pick up bytes meant
    // for another field.
    tERMINAL = c.x.a(source);
    aGREEMENT_ID = c.x.a(source);
    lAST_MODIFY_ID = c.x.a(source);
    lAST_MODIFY_TIME = c.x.a(source);
    cONTENT = c.x.a(source);
    cREATE_TIME = c.x.a(source);
    cREATE_ID = c.x.a(source);
    // TYPE is a primitive written with writeInt, so it must be read with readInt at exactly this
    // position.
    tYPE = source.readInt();
    nAME = c.x.a(source);

    AgreementInfoDataBean value = new AgreementInfoDataBean(tERMINAL, aGREEMENT_ID, lAST_MODIFY_ID, lAST_MODIFY_TIME, cONTENT, cREATE_TIME, cREATE_ID, tYPE, nAME);
    return value;
  }
}
