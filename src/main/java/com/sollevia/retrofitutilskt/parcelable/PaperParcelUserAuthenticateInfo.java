package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserAuthenticateInfo}.
 *
 * @see UserAuthenticateInfo
 */
final class PaperParcelUserAuthenticateInfo {

  /**
   * An adapter for the field {@code pd} of type {@link UserAuthenticateInfoDataBean}.
   */
  static final TypeAdapter<UserAuthenticateInfoDataBean> userAuthenticateInfoDataBeanAdapter = new ParcelableAdapter<UserAuthenticateInfoDataBean>(null);

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserAuthenticateInfo}.
   */
  static final Parcelable.Creator<UserAuthenticateInfo> userAuthenticateInfoCreator = new Parcelable.Creator<UserAuthenticateInfo>() {

    /**
     * Creates a {@link UserAuthenticateInfo}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserAuthenticateInfo createFromParcel(Parcel source) {
      // result is read before pd, the same order writeToParcel uses.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // userAuthenticateInfoDataBeanAdapter reads the nested bean. Whatever it wrote for pd,
      // including its own field order, is consumed here as one block.
      UserAuthenticateInfoDataBean pd = userAuthenticateInfoDataBeanAdapter.readFromParcel(source);
      return new UserAuthenticateInfo(result, pd);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserAuthenticateInfo[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UserAuthenticateInfo[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserAuthenticateInfo() {
  }

  /**
   * Writes a {@link UserAuthenticateInfo} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserAuthenticateInfo target, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), parcel, flags);
    // pd goes after result, and through the same adapter createFromParcel reads it with.
    userAuthenticateInfoDataBeanAdapter.writeToParcel(target.getPd(), parcel, flags);
  }
}
