/*
 * Round-trips a Moban through an Android Parcel as eighteen strings. writeToParcel fixes their
 * sequence, from START_TIME to THEBROTHER, and the CREATOR's readFromParcel reads them back one by
 * one in that sequence before passing all eighteen to the constructor. Nothing in the parcel names
 * a field, so the order shared by the writes, the reads and the constructor parameters is the
 * whole format.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelMoban {
  /**
   * Android calls createFromParcel to rebuild a Moban and newArray to allocate arrays, and both
   * delegate to the helpers in this anonymous class.
   */
  static final Parcelable.Creator<Moban> CREATOR =
      new Parcelable.Creator<Moban>() {
        @Override
        public Moban createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public Moban[] newArray(int size) {
          return newTypedArray(size);
        }

        // Reads exactly eighteen strings from the parcel's current position. Data laid out in any
        // order other than writeToParcel's would feed values into the wrong fields.
        public Moban readFromParcel(Parcel source) {
          java.lang.String temp_START_TIME;
          temp_START_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_WEATHER;
          temp_WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_LAST_MODIFY_ID;
          temp_LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_STATE;
          temp_STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_LAST_MODIFY_TIME;
          temp_LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_MODEL;
          temp_MODEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The stream carries ADD3 and ADD4 ahead of ADD2, and writeToParcel uses the same order.
          // Keep that order rather than sorting the fields, or the reads and writes stop matching.
          java.lang.String temp_ADD3;
          temp_ADD3 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ADD4;
          temp_ADD4 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // STARTING_DISTINCE and STARTING_MONEY are stored as strings like every field here, so
          // no numeric parsing or range check happens during parceling.
          java.lang.String temp_STARTING_DISTINCE;
          temp_STARTING_DISTINCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ADD2;
          temp_ADD2 = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_END_TIME;
          temp_END_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_MODELMONEYVIP_ID;
          temp_MODELMONEYVIP_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_STARTING_MONEY;
          temp_STARTING_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TYPEID;
          temp_TYPEID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_MEMBER_ID;
          temp_MEMBER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CREATE_ID;
          temp_CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CREATETIME;
          temp_CREATETIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_THEBROTHER;
          temp_THEBROTHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // All eighteen arguments are Strings passed by position, so a swap compiles cleanly yet
          // puts values in the wrong fields. Keep this list in step with the constructor's
          // parameter order.
          return new Moban(temp_START_TIME, temp_WEATHER, temp_LAST_MODIFY_ID, temp_STATE, temp_LAST_MODIFY_TIME, temp_MODEL, temp_ADD3, temp_ADD4, temp_STARTING_DISTINCE, temp_ADD2, temp_END_TIME, temp_MODELMONEYVIP_ID, temp_STARTING_MONEY, temp_TYPEID, temp_MEMBER_ID, temp_CREATE_ID, temp_CREATETIME, temp_THEBROTHER);
        }

        // Backs newArray; the slots start out null.
        public Moban[] newTypedArray(int size) {
          return new Moban[size];
        }
      };

    /**
     * Writes in the same order that readFromParcel reads. Adding a field means one write here and
     * one read there at matching positions. For example, a new write inserted after START_TIME
     * with no matching read would be read back as WEATHER, and WEATHER would shift into
     * LAST_MODIFY_ID.
     */
    static void writeToParcel(Moban value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTART_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODEL(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD3(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD4(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTARTING_DISTINCE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getADD2(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEND_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODELMONEYVIP_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTARTING_MONEY(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATETIME(), dest, flags);
    // THEBROTHER is the last value written, so any later field belongs after this line and after
    // the THEBROTHER read.
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTHEBROTHER(), dest, flags);
  }

  private PaperParcelMoban() {
    // Non-instantiable
  }
}
