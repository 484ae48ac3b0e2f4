package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Parcel reading and writing for {@link UploadUserLocationResultInfo}.
 *
 * @see UploadUserLocationResultInfo
 */
final class PaperParcelUploadUserLocationResultInfo {

  /**
   * An adapter for the field {@code pd} of type {@link UploadUserLocationResultDataBean}.
   */
  static final TypeAdapter<UploadUserLocationResultDataBean> uploadUserLocationResultDataBeanAdapter = new ParcelableAdapter<UploadUserLocationResultDataBean>(null);

  /**
   * A {@link Parcelable.Creator Creator} that reads a {@link UploadUserLocationResultInfo}.
   */
  static final Parcelable.Creator<UploadUserLocationResultInfo> uploadUserLocationResultInfoCreator = new Parcelable.Creator<UploadUserLocationResultInfo>() {

    /**
     * Creates a {@link UploadUserLocationResultInfo}, reading the fields in the order they are written.
     *
     * @param source the parcel the object is being deserialized from
     */
    @Override
    public UploadUserLocationResultInfo createFromParcel(Parcel source) {
      // result is read first, then pd, matching writeToParcel. The nested bean occupies the part
      // of the parcel after the string.
      String result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // The nested bean is read through uploadUserLocationResultDataBeanAdapter, so what is
      // consumed here is whatever that adapter wrote, not a layout set by this class.
      UploadUserLocationResultDataBean pd = uploadUserLocationResultDataBeanAdapter.readFromParcel(source);
      return new UploadUserLocationResultInfo(result, pd);
    }

    /**
     * @param size the length of the array to create
     * @return an array of the specified length
     */
    @Override
    public UploadUserLocationResultInfo[] newArray(int size) {
      // A negative size throws NegativeArraySizeException.
      return new UploadUserLocationResultInfo[size];
    }
  };

  /**
   * Private constructor to prevent instantiation of static utility class.
   */
  private PaperParcelUploadUserLocationResultInfo() {
  }

  /**
   * Writes a {@link UploadUserLocationResultInfo} to a {@link Parcel}.
   *
   * @param target the object to write
   * @param parcel the {@link Parcel} to write to
   * @param flags additional flags about how the object should be written
   */
  static void writeToParcel(UploadUserLocationResultInfo target, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getResult(), parcel, flags);
    // This must stay after result, because createFromParcel reads pd second, using the same
    // adapter.
    uploadUserLocationResultDataBeanAdapter.writeToParcel(target.getPd(), parcel, flags);
  }
}
