package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link TypeValueLimit}.
 *
 * @see TypeValueLimit
 */
final class PaperParcelTypeValueLimit {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link TypeValueLimit}.
   */
  static final Parcelable.Creator<TypeValueLimit> typeValueLimitCreator = new Parcelable.Creator<TypeValueLimit>() {

    /**
     * Creates a {@link TypeValueLimit}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public TypeValueLimit createFromParcel(Parcel source) {
      // Read order mirrors writeToParcel: MONEY, TYPEID, then the rest in the same sequence.
      // Reading one field out of place hands each later field its neighbour's value. Every field
      // here is a String, so nothing fails.
      String MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPEID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPEHIGHLIMIT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Eight String arguments; the compiler cannot catch a swap, so this list must follow the
      // TypeValueLimit constructor's parameter order.
      return new TypeValueLimit(MONEY, TYPEID, LAST_MODIFY_ID, USER_ID, LAST_MODIFY_TIME, TYPEHIGHLIMIT_ID, CREATE_TIME, CREATE_ID);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public TypeValueLimit[] newArray(int size) {
      // Length is taken as given; a negative size throws NegativeArraySizeException.
      return new TypeValueLimit[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelTypeValueLimit() {
  }

  /**
   * Writes a {@link TypeValueLimit} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(TypeValueLimit target, Parcel parcel, int flags) {
    // Any change to this sequence needs the same change in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPEID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPEHIGHLIMIT_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_ID(), parcel, flags);
  }
}
