package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UploadUserLocationResultDataBean}.
 *
 * @see UploadUserLocationResultDataBean
 */
final class PaperParcelUploadUserLocationResultDataBean {

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UploadUserLocationResultDataBean}.
   */
  static final Parcelable.Creator<UploadUserLocationResultDataBean> uploadUserLocationResultDataBeanCreator = new Parcelable.Creator<UploadUserLocationResultDataBean>() {

    /**
     * Creates a {@link UploadUserLocationResultDataBean}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UploadUserLocationResultDataBean createFromParcel(Parcel source) {
      // Ten Strings are read in the exact order writeToParcel writes them. POINT_Y comes first and
      // POINT_X fourth, so the two coordinates are not adjacent. Putting POINT_X next to POINT_Y
      // on one side only would silently misassign DISTRICT and TABLE_NAME as well.
      String POINT_Y = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TABLE_NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String POINT_X = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String TABLE_SCHEMA = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String PREMIUM = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      String FOOTPRINT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Argument order must match the UploadUserLocationResultDataBean constructor; as all are
      // Strings, a swap still compiles.
      return new UploadUserLocationResultDataBean(POINT_Y, DISTRICT, TABLE_NAME, POINT_X, TABLE_SCHEMA, USER_TYPE, PREMIUM, USER_ID, CREATE_TIME, FOOTPRINT_ID);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UploadUserLocationResultDataBean[] newArray(int size) {
      // Array elements start as null; a negative size throws NegativeArraySizeException.
      return new UploadUserLocationResultDataBean[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUploadUserLocationResultDataBean() {
  }

  /**
   * Writes a {@link UploadUserLocationResultDataBean} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UploadUserLocationResultDataBean target, Parcel parcel, int flags) {
    // This mirrors createFromParcel. Together the two sequences define the parcel layout, so they
    // must change together.
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOINT_Y(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDISTRICT(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTABLE_NAME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPOINT_X(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getTABLE_SCHEMA(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_TYPE(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getPREMIUM(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getUSER_ID(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getCREATE_TIME(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getFOOTPRINT_ID(), parcel, flags);
  }
}
