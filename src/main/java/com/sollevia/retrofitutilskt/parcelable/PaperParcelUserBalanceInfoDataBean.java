package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UserBalanceInfoDataBean}.
 *
 * @see UserBalanceInfoDataBean
 */
final class PaperParcelUserBalanceInfoDataBean {

  /**
   * An adapter for the items of the field {@code list}, of type {@link UserBalanceInfoChild}.
   */
  static final TypeAdapter<UserBalanceInfoChild> userBalanceInfoChildAdapter = new ParcelableAdapter<UserBalanceInfoChild>(null);

  /**
   * An adapter for the field {@code list}, a list of {@link UserBalanceInfoChild}.
   */
  static final TypeAdapter<List<UserBalanceInfoChild>> userBalanceInfoChildListAdapter = new ListAdapter<UserBalanceInfoChild>(userBalanceInfoChildAdapter);

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UserBalanceInfoDataBean}.
   */
  static final Parcelable.Creator<UserBalanceInfoDataBean> userBalanceInfoDataBeanCreator = new Parcelable.Creator<UserBalanceInfoDataBean>() {

    /**
     * Creates a {@link UserBalanceInfoDataBean}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UserBalanceInfoDataBean createFromParcel(Parcel source) {
      // Fields are read in writeToParcel's order: three Strings, int startNo, USER_ID, int
      // pageSize, PAGE, list, BALANCE. The two ints sit between strings, so reading them anywhere
      // else misreads them and everything after.
      String END_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String FROM_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PAGE_SIZE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      int startNo = source.readInt();
      String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // pageSize is this int, while PAGE_SIZE above is a String. They are separate fields, each
      // read at its own position.
      int pageSize = source.readInt();
      String PAGE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Each list item is read with userBalanceInfoChildAdapter. That adapter must stay declared
      // above the list adapter: static fields initialize in textual order, so the list adapter
      // would otherwise be built with null.
      List<UserBalanceInfoChild> list = userBalanceInfoChildListAdapter.readFromParcel(source);
      String BALANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Argument order must match the UserBalanceInfoDataBean constructor; swapping the two ints,
      // or any two Strings, still compiles.
      return new UserBalanceInfoDataBean(END_TIME, FROM_TIME, PAGE_SIZE, startNo, USER_ID, pageSize, PAGE, list, BALANCE);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UserBalanceInfoDataBean[] newArray(int size) {
      return new UserBalanceInfoDataBean[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUserBalanceInfoDataBean() {
  }

  /**
   * Writes a {@link UserBalanceInfoDataBean} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UserBalanceInfoDataBean target, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getEND_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFROM_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAGE_SIZE(), parcel, flags);
    parcel.writeInt(target.getStartNo());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), parcel, flags);
    parcel.writeInt(target.getPageSize());
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPAGE(), parcel, flags);
    // The list goes between PAGE and BALANCE on both sides.
    userBalanceInfoChildListAdapter.writeToParcel(target.getList(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getBALANCE(), parcel, flags);
  }
}
