/*
 * Parcels a VOERTIMEMONEY as nine strings: UNIT, LAST_MODIFY_ID, TIME, LAST_MODIFY_TIME,
 * CREATETIME, CREATE_ID, REMARK, TIMESET_ID and NAME. writeToParcel emits them in that order, and
 * createFromParcel reads them in the same order and then calls the nine-argument constructor.
 * VOERTIMEMONEY2 adds a TYPE string between REMARK and TIMESET_ID, so the two layouts are not
 * interchangeable.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVOERTIMEMONEY {
  private PaperParcelVOERTIMEMONEY() {
  }

  static final Parcelable.Creator<VOERTIMEMONEY> voertimemoneyCreator =
      new Parcelable.Creator<VOERTIMEMONEY>() {
        @Override
        public VOERTIMEMONEY createFromParcel(Parcel source) {
          String UNIT;
          String LAST_MODIFY_ID;
          String TIME;
          String LAST_MODIFY_TIME;
          String CREATETIME;
          String CREATE_ID;
          String REMARK;
          String TIMESET_ID;
          String NAME;
          // Strings are read by position, so the third read always lands in TIME, whatever value
          // was written third.
          UNIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATETIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new VOERTIMEMONEY(
            UNIT,
            LAST_MODIFY_ID,
            TIME,
            LAST_MODIFY_TIME,
            CREATETIME,
            CREATE_ID,
            REMARK,
            TIMESET_ID,
            NAME
            );
        }

        // newArray only allocates; every slot of the returned array starts as null.
        @Override
        public VOERTIMEMONEY[] newArray(int size) {
          return new VOERTIMEMONEY[size];
        }
      };

  /**
   * Mirror of the reads in createFromParcel; change both together, because all nine values share
   * one type and a mismatch goes unnoticed.
   */
  static void writeToParcel(VOERTIMEMONEY value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUNIT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATETIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
