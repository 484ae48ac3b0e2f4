package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserBankCardInfo}.
 *
 * @see UserBankCardInfo
 */
final class PaperParcelUserBankCardInfo {

  /**
   * An adapter for the field {@code pd} of type {@link UserBankCardInfoDataBean}.
   */
  static final TypeAdapter<UserBankCardInfoDataBean> userBankCardInfoDataBeanAdapter = new ParcelableAdapter<UserBankCardInfoDataBean>(null);

  /**
   * An adapter for the items of the field {@code list}, of type {@link UserBankCardInfoChild}.
   */
  static final TypeAdapter<UserBankCardInfoChild> userBankCardInfoChildAdapter = new ParcelableAdapter<UserBankCardInfoChild>(null);

  /**
   * An adapter for the field {@code list}, a list of {@link UserBankCardInfoChild}.
   */
  static final TypeAdapter<List<UserBankCardInfoChild>> userBankCardInfoChildListAdapter = new ListAdapter<UserBankCardInfoChild>(userBankCardInfoChildAdapter);

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserBankCardInfo}.
   */
  static final Parcelable.Creator<UserBankCardInfo> userBankCardInfoCreator = new Parcelable.Creator<UserBankCardInfo>() {

    /**
     * Creates a {@link UserBankCardInfo}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserBankCardInfo createFromParcel(Parcel source) {
      // Read order is result, pd, list, exactly as writeToParcel writes them.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      UserBankCardInfoDataBean pd = userBankCardInfoDataBeanAdapter.readFromParcel(source);
      // userBankCardInfoChildListAdapter reads each item with userBankCardInfoChildAdapter, which
      // must stay declared above it. Static fields initialize in textual order, so the list
      // adapter would otherwise get null.
      List<UserBankCardInfoChild> list = userBankCardInfoChildListAdapter.readFromParcel(source);
      // list belongs to UserBankCardInfo itself and is passed alongside pd.
      return new UserBankCardInfo(result, pd, list);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserBankCardInfo[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UserBankCardInfo[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserBankCardInfo() {
  }

  /**
   * Writes a {@link UserBankCardInfo} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserBankCardInfo target, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), parcel, flags);
    userBankCardInfoDataBeanAdapter.writeToParcel(target.getPd(), parcel, flags);
    // The list is written last, after pd, and createFromParcel reads it last with the same list
    // adapter.
    userBankCardInfoChildListAdapter.writeToParcel(target.getList(), parcel, flags);
  }
}
