/*
 * Flattens an AgreementInfoDataBean into a Parcel as seven strings, one int and a final string,
 * and rebuilds it from the same sequence. writeToParcel and readFromParcel list the fields in
 * matching order, and readFromParcel passes them to the bean's nine-argument constructor. CREATOR
 * routes the platform's rebuild requests to readFromParcel.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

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

  static void writeToParcel(AgreementInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTERMINAL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAGREEMENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    // TYPE is the only primitive and sits between CREATE_ID and NAME on both sides; moving it on
    // one side only would shift what the NAME read receives.
    dest.writeInt(value.getTYPE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }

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

    tERMINAL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    aGREEMENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    lAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    lAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    cONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    cREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    cREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
    // Read eighth, matching the write side; if it were read before CREATE_ID, string data would be
    // taken as the int and every later value would be misread.
    tYPE = source.readInt();
    nAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

    // Arguments follow the read order, so adding a field means editing writeToParcel, this read
    // sequence and this call together.
    AgreementInfoDataBean value = new AgreementInfoDataBean(tERMINAL, aGREEMENT_ID, lAST_MODIFY_ID, lAST_MODIFY_TIME, cONTENT, cREATE_TIME, cREATE_ID, tYPE, nAME);
    return value;
  }
}
