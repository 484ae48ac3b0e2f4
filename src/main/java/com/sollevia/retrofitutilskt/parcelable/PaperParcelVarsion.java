/*
 * Parcels a Varsion record that mixes four ints with four strings. Ints go straight through
 * Parcel.readInt and writeInt, and strings go through the string adapter. Both directions share
 * the order MANDATORY, VERSION, VERSION_NAME, APPURL, ID, CREATE_TIME, TYPE, CONTEXT.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVarsion {
  private PaperParcelVarsion() {
  }

  static final Parcelable.Creator<Varsion> versionCreator = new Parcelable.Creator<Varsion>() {
    @Override
    public Varsion createFromParcel(Parcel source) {
      int MANDATORY;
      int VERSION;
      String VERSION_NAME;
      String APPURL;
      int ID;
      String CREATE_TIME;
      int TYPE;
      String CONTEXT;
      // The int locals are primitives, so they need no null handling; each readInt consumes one
      // int, and the reads must interleave with the string reads exactly as writeToParcel wrote
      // them.
      MANDATORY = source.readInt();
      VERSION = source.readInt();
      VERSION_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      APPURL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      ID = source.readInt();
      CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      TYPE = source.readInt();
      CONTEXT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      return new Varsion(
          MANDATORY,
          VERSION,
          VERSION_NAME,
          APPURL,
          ID,
          CREATE_TIME,
          TYPE,
          CONTEXT
      );
    }

    @Override
    public Varsion[] newArray(int size) {
      return new Varsion[size];
    }
  };

  static void writeToParcel(Varsion value, Parcel dest, int flags) {
    // Int and string writes alternate in a fixed pattern; e.g. the fifth item is ID as an int and
    // the sixth is CREATE_TIME as a string.
    dest.writeInt(value.getMANDATORY());
    dest.writeInt(value.getVERSION());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVERSION_NAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAPPURL(), dest, flags);
    dest.writeInt(value.getID());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    dest.writeInt(value.getTYPE());
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTEXT(), dest, flags);
  }
}
