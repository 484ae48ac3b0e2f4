package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserAuthenticateInfoDataBean}.
 *
 * @see UserAuthenticateInfoDataBean
 */
final class PaperParcelUserAuthenticateInfoDataBean {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserAuthenticateInfoDataBean}.
   */
  static final Parcelable.Creator<UserAuthenticateInfoDataBean> userAuthenticateInfoDataBeanCreator = new Parcelable.Creator<UserAuthenticateInfoDataBean>() {

    /**
     * Creates a {@link UserAuthenticateInfoDataBean}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserAuthenticateInfoDataBean createFromParcel(Parcel source) {
      // Nine Strings are read in the order writeToParcel writes them, UNIT first and NAME last. As
      // no field differs in type, a misordered read is never caught; it just assigns values to the
      // wrong fields. For example, reading TIME before LAST_MODIFY_ID puts the modify id into
      // TIME.
      String UNIT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TIMESET_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Argument order must follow the UserAuthenticateInfoDataBean constructor; a swap of two
      // Strings still compiles.
      return new UserAuthenticateInfoDataBean(UNIT, WEATHER, LAST_MODIFY_ID, TIME, LAST_MODIFY_TIME, REMARK, TYPE, TIMESET_ID, NAME);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserAuthenticateInfoDataBean[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UserAuthenticateInfoDataBean[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserAuthenticateInfoDataBean() {
  }

  /**
   * Writes a {@link UserAuthenticateInfoDataBean} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserAuthenticateInfoDataBean target, Parcel parcel, int flags) {
    // Changing this order changes the parcel layout, and createFromParcel must follow.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUNIT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getWEATHER(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getLAST_MODIFY_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getREMARK(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTIMESET_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getNAME(), parcel, flags);
  }
}
