package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserBalanceInfoChild}.
 *
 * @see UserBalanceInfoChild
 */
final class PaperParcelUserBalanceInfoChild {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserBalanceInfoChild}.
   */
  static final Parcelable.Creator<UserBalanceInfoChild> userBalanceInfoChildCreator = new Parcelable.Creator<UserBalanceInfoChild>() {

    /**
     * Creates a {@link UserBalanceInfoChild}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserBalanceInfoChild createFromParcel(Parcel source) {
      // MONEY is a double and comes first: readDouble here pairs with writeDouble at the start of
      // writeToParcel. A string read placed before it would misread both it and every string after
      // it.
      double MONEY = source.readDouble();
      String ACCOUNT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PAY_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String BALANCE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String BZ = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String OPERATER_USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // MONEY is the only non-String argument, so the compiler checks only its position. The ten
      // Strings must follow the UserBalanceInfoChild constructor's order.
      return new UserBalanceInfoChild(MONEY, ACCOUNT_TYPE, PAY_TYPE, USER_TYPE, BALANCE_ID, BZ, USER_ID, OPERATER_USER_ID, TIME, ORDER_NO, TYPE);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserBalanceInfoChild[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UserBalanceInfoChild[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserBalanceInfoChild() {
  }

  /**
   * Writes a {@link UserBalanceInfoChild} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserBalanceInfoChild target, Parcel parcel, int flags) {
    // The getter's double goes through writeDouble, not STRING_ADAPTER. Changing MONEY to another
    // type means changing this line and the readDouble in createFromParcel together.
    parcel.writeDouble(target.getMONEY());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getACCOUNT_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAY_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBALANCE_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBZ(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getOPERATER_USER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getORDER_NO(), parcel, flags);
    // TYPE is last on both sides, so a field added after it needs a matching read after TYPE.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), parcel, flags);
  }
}
