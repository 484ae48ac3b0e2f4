/*
 * Converts a User to and from an Android Parcel as a flat run of 44 values: 43 strings passed
 * through the shared string adapter and one raw double for BALANCE, the 30th value. writeToParcel
 * fixes the layout. The creator's createFromParcel reads the values back in exactly that sequence
 * and hands them positionally to the User constructor. The parcel stores no field names, so
 * position is the only link between a written value and its field, and the two sequences must stay
 * in lockstep.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link User}.
 *
 * @see User
 */
final class PaperParcelUser {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link User}.
   */
  static final Parcelable.Creator<User> userCreator = new Parcelable.Creator<User>() {

    /**
     * Creates a {@link User}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public User createFromParcel(Parcel source) {
      // Each read takes the next value from the parcel's current position, so this first read gets
      // what writeToParcel wrote first, the PAY_PASSWORD getter's value. Because almost every
      // value is a String, swapping two read lines does not fail. Each of the two fields just
      // receives the other's value.
      String PAY_PASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREDIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REALNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_HEAD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PROMISE_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_HOLD_IDCARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_CAR_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_LOGIN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_IDCARD_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String HEALTH_CARD_ENDTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_LICENSE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // DISTRICT is the 13th read and pairs with the 13th write. Inserting or removing a line
      // above it on only one side shifts this and every later string into a neighbouring field.
      String DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_HEALTH_CARD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WALLET = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_CARNO_FRONT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PRAISE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String AUDIT_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REGISTRATION_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_IDCARD_BACK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ISDEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String MODEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REVIEW_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PARENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String FREE_MAN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // BALANCE is read as a raw double, not through the string adapter, to match the writeDouble
      // call at the same position in writeToParcel. It comes after 29 strings. If only one side
      // changed this value's type, this read and all 14 reads after it would start at the wrong
      // parcel offset.
      double BALANCE = source.readDouble();
      // After the double, the reads go back to the string adapter in the same way. IMG_QRCODE is
      // the 31st value, matching the 31st write.
      String IMG_QRCODE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_UNIFORM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TAKE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_CAR_SIDE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IMG_VEHICLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String AUDIT_USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REVIEW_EXAM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String ON_WORK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String IDCARD_NUMBER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REVIEW = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String HEALTH_CARD_STARTTIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String FROZEN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // DEVICE_ID is the last value written, so this read should leave the parcel just past this
      // User's data. Any values that follow in the same parcel begin there.
      String DEVICE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The arguments are passed by position, so the constructor's parameter order must match this
      // list. The list in turn follows the read order. With 43 String arguments, the compiler
      // catches a mismatch only at the one double argument.
      return new User(PAY_PASSWORD, CREDIT, REALNAME, IMG_HEAD, PHONE, PROMISE_MONEY, IMG_HOLD_IDCARD, IMG_CAR_FRONT, LAST_LOGIN, IMG_IDCARD_FRONT, HEALTH_CARD_ENDTIME, IMG_LICENSE, DISTRICT, IMG_HEALTH_CARD, WALLET, IMG_CARNO_FRONT, PRAISE, CREATE_TIME, POSTMAN_ID, TYPE, AUDIT_TIME, REGISTRATION_ID, IMG_IDCARD_BACK, ISDEL, MODEL, REVIEW_VEHICLE, NAME, PARENT_ID, FREE_MAN, BALANCE, IMG_QRCODE, IMG_UNIFORM, TAKE_PHONE, PASSWORD, IMG_CAR_SIDE, IMG_VEHICLE, AUDIT_USER_ID, REVIEW_EXAM, ON_WORK, IDCARD_NUMBER, REVIEW, HEALTH_CARD_STARTTIME, FROZEN, DEVICE_ID);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public User[] newArray(int size) {
      // Java fills the new array with nulls, and a size of 0 yields an empty array.
      return new User[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUser() {
  }

  /**
   * Writes a {@link User} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(User target, Parcel parcel, int flags) {
    // The order of these writes is the parcel layout that createFromParcel depends on. The same
    // flags value is passed unchanged to every string write.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAY_PASSWORD(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREDIT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREALNAME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HEAD(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPHONE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPROMISE_MONEY(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HOLD_IDCARD(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CAR_FRONT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_LOGIN(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_IDCARD_FRONT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getHEALTH_CARD_ENDTIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_LICENSE(), parcel, flags);
    // The 13th write, mirrored by the 13th read (DISTRICT) in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDISTRICT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_HEALTH_CARD(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getWALLET(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CARNO_FRONT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPRAISE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOSTMAN_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAUDIT_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREGISTRATION_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_IDCARD_BACK(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getISDEL(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getMODEL(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_VEHICLE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNAME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPARENT_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFREE_MAN(), parcel, flags);
    // BALANCE goes to the parcel directly with writeDouble instead of through an adapter. The
    // reader must therefore call readDouble at this same position, the 30th, for the strings after
    // it to line up.
    parcel.writeDouble(target.getBALANCE());
    // From here the layout returns to adapter-written strings. These are values 31 to 44, matching
    // the reads that follow readDouble in createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_QRCODE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_UNIFORM(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTAKE_PHONE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPASSWORD(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_CAR_SIDE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIMG_VEHICLE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getAUDIT_USER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW_EXAM(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getON_WORK(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getIDCARD_NUMBER(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREVIEW(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getHEALTH_CARD_STARTTIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFROZEN(), parcel, flags);
    // Adding a field means adding a write here, a read at the same position in createFromParcel
    // and a constructor argument in the same position. If only one of the three is added, every
    // value at or after that point is shifted.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDEVICE_ID(), parcel, flags);
  }
}
