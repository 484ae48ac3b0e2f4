/*
 * Parcels a VOERTIMEMONEY2 as ten strings. writeToParcel and createFromParcel share the order
 * UNIT, LAST_MODIFY_ID, TIME, LAST_MODIFY_TIME, CREATETIME, CREATE_ID, REMARK, TYPE, TIMESET_ID,
 * NAME. The creator feeds the ten values to the constructor in that same order. The layout matches
 * VOERTIMEMONEY except for TYPE, which sits eighth.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVOERTIMEMONEY2 {
  private PaperParcelVOERTIMEMONEY2() {
  }

  static final Parcelable.Creator<VOERTIMEMONEY2> voertimemoney2Creator =
      new Parcelable.Creator<VOERTIMEMONEY2>() {
        @Override
        public VOERTIMEMONEY2 createFromParcel(Parcel source) {
          String UNIT;
          String LAST_MODIFY_ID;
          String TIME;
          String LAST_MODIFY_TIME;
          String CREATETIME;
          String CREATE_ID;
          String REMARK;
          String TYPE;
          String TIMESET_ID;
          String NAME;
          UNIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATETIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // TYPE is the eighth value in the stream; dropping this read would leave TIMESET_ID
          // holding the TYPE value and NAME holding the TIMESET_ID value.
          TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // All ten parameters are String, so only the order here ties each value to its field.
          return new VOERTIMEMONEY2(
            UNIT,
            LAST_MODIFY_ID,
            TIME,
            LAST_MODIFY_TIME,
            CREATETIME,
            CREATE_ID,
            REMARK,
            TYPE,
            TIMESET_ID,
            NAME
            );
        }

        @Override
        public VOERTIMEMONEY2[] newArray(int size) {
          // newArray only allocates; every slot of the returned array starts as null.
          return new VOERTIMEMONEY2[size];
        }
      };

  /**
   * Same sequence as the reads; TYPE must stay between REMARK and TIMESET_ID on both sides.
   */
  static void writeToParcel(VOERTIMEMONEY2 value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUNIT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATETIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
