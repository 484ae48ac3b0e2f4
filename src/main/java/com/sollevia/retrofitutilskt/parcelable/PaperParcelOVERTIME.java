/*
 * Carries an OVERTIME value through a Parcel as eight strings. writeToParcel sends them from the
 * getters in a fixed sequence, UNIT first and NAME last. CREATOR's createFromParcel reads the same
 * sequence and hands it to the constructor by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

// @formatter:off
final class PaperParcelOVERTIME {

  static final Parcelable.Creator<OVERTIME> CREATOR = new Parcelable.Creator<OVERTIME>() {
    @Override
    public OVERTIME createFromParcel(Parcel source) {
      // The read order follows writeToParcel exactly, so TIME stays third, between LAST_MODIFY_ID
      // and LAST_MODIFY_TIME. Reading it fourth instead would swap the TIME and LAST_MODIFY_TIME
      // values without any error.
      String UNIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new OVERTIME(UNIT, LAST_MODIFY_ID, TIME, LAST_MODIFY_TIME, REMARK, TYPE, TIMESET_ID, NAME);
    }

    @Override
    public OVERTIME[] newArray(int size) {
      return new OVERTIME[size];
    }
  };

  private PaperParcelOVERTIME() {
  }

  /**
   * The flags argument is passed unchanged to each string write; this method adds no header or
   * count, only the eight values.
   */
  static void writeToParcel(OVERTIME value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUNIT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIMESET_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
// @formatter:on
