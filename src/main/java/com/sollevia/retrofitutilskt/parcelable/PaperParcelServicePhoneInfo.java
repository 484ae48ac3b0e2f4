/*
 * Parcels a ServicePhoneInfo made of a nested ServicePhoneInfoPd, a result string and a list of
 * ServicePhoneInfoUser entries. writeToParcel writes them in that order and
 * CREATOR.createFromParcel reads them in the same order. The nested object and each list element
 * are written through ParcelableAdapter fields, and the list itself goes through a ListAdapter
 * built on the per-user adapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelServicePhoneInfo {
  static final TypeAdapter<ServicePhoneInfoPd> servicePhoneInfoPdAdapter =
      new ParcelableAdapter<>(null);

  static final TypeAdapter<ServicePhoneInfoUser> servicePhoneInfoUserAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Built from the per-user adapter declared just above, which must already hold its value when
   * this field is initialized.
   */
  static final TypeAdapter<List<ServicePhoneInfoUser>> servicePhoneInfoUserListAdapter =
      new ListAdapter<>(servicePhoneInfoUserAdapter);

  static final Parcelable.Creator<ServicePhoneInfo> CREATOR =
      new Parcelable.Creator<ServicePhoneInfo>() {
        @Override
        public ServicePhoneInfo createFromParcel(Parcel parcel) {
          // The nested Pd object is read first, matching the first write in writeToParcel.
          ServicePhoneInfoPd pd = servicePhoneInfoPdAdapter.readFromParcel(parcel);
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          List<ServicePhoneInfoUser> userList = servicePhoneInfoUserListAdapter.readFromParcel(parcel);
          return new ServicePhoneInfo(pd, result, userList);
        }

        @Override
        public ServicePhoneInfo[] newArray(int size) {
          return new ServicePhoneInfo[size];
        }
      };

  private PaperParcelServicePhoneInfo() {}

  static void writeToParcel(ServicePhoneInfo value, Parcel parcel, int flags) {
    servicePhoneInfoPdAdapter.writeToParcel(value.getPd(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    servicePhoneInfoUserListAdapter.writeToParcel(value.getUserList(), parcel, flags);
  }
}
