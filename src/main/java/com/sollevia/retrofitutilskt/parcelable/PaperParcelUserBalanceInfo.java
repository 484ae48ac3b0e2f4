package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserBalanceInfo}.
 *
 * @see UserBalanceInfo
 */
final class PaperParcelUserBalanceInfo {

  /**
   * An adapter for the field {@code pd} of type {@link UserBalanceInfoDataBean}.
   */
  static final TypeAdapter<UserBalanceInfoDataBean> userBalanceInfoDataBeanAdapter = new ParcelableAdapter<UserBalanceInfoDataBean>(null);

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserBalanceInfo}.
   */
  static final Parcelable.Creator<UserBalanceInfo> userBalanceInfoCreator = new Parcelable.Creator<UserBalanceInfo>() {

    /**
     * Creates a {@link UserBalanceInfo}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserBalanceInfo createFromParcel(Parcel source) {
      // result is read first and pd second, in writeToParcel's order.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The nested bean is read by userBalanceInfoDataBeanAdapter. This class only fixes where
      // that block sits in the parcel, not what is inside it.
      UserBalanceInfoDataBean pd = userBalanceInfoDataBeanAdapter.readFromParcel(source);
      return new UserBalanceInfo(result, pd);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserBalanceInfo[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UserBalanceInfo[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserBalanceInfo() {
  }

  /**
   * Writes a {@link UserBalanceInfo} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserBalanceInfo target, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), parcel, flags);
    // This is kept after result to match the read side.
    userBalanceInfoDataBeanAdapter.writeToParcel(target.getPd(), parcel, flags);
  }
}
