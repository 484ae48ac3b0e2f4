package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link TypeValue}.
 *
 * @see TypeValue
 */
final class PaperParcelTypeValue {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link TypeValue}.
   */
  static final Parcelable.Creator<TypeValue> typeValueCreator = new Parcelable.Creator<TypeValue>() {

    /**
     * Creates a {@link TypeValue}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public TypeValue createFromParcel(Parcel source) {
      // Fields are read in exactly the order writeToParcel writes them. A parcel carries no field
      // names, so moving, adding or dropping one read shifts every value after it.
      String MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPEVALUE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String MANAGE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // All seven arguments are Strings, so swapping two of them still compiles; the order must
      // match the TypeValue constructor's parameters.
      return new TypeValue(MONEY, LAST_MODIFY_ID, TYPEVALUE_ID, MANAGE_ID, LAST_MODIFY_TIME, CREATE_ID, TYPE);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public TypeValue[] newArray(int size) {
      // Returns an array of nulls of the given length; a negative size throws
      // NegativeArraySizeException.
      return new TypeValue[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelTypeValue() {
  }

  /**
   * Writes a {@link TypeValue} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(TypeValue target, Parcel parcel, int flags) {
    // This write order is the parcel layout and must stay step for step with createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPEVALUE_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMANAGE_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), parcel, flags);
  }
}
