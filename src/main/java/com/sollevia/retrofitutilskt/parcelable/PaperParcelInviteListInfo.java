/*
 * Parcels an InviteListInfo as a result string, a nested InviteListInfoDataBean and a list of
 * InviteListInfoDataBeanChild, in that order on both sides. The nested bean goes through
 * dataBeanAdapter, and the list goes through childListAdapter, which passes each element to
 * childAdapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteListInfo {

  static final TypeAdapter<InviteListInfoDataBean> dataBeanAdapter =
          new ParcelableAdapter<InviteListInfoDataBean>(null);

  /**
   * Must stay declared before childListAdapter, whose initializer passes it in as the element
   * adapter. Static fields initialise in source order.
   */
  static final TypeAdapter<InviteListInfoDataBeanChild> childAdapter =
          new ParcelableAdapter<InviteListInfoDataBeanChild>(null);

  static final TypeAdapter<List<InviteListInfoDataBeanChild>> childListAdapter =
          new ListAdapter<InviteListInfoDataBeanChild>(childAdapter);

  static final Parcelable.Creator<InviteListInfo> creator = new Parcelable.Creator<InviteListInfo>() {
    @Override
    public InviteListInfo createFromParcel(Parcel source) {
      return new InviteListInfo(
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // result
              dataBeanAdapter.readFromParcel(source), // pd
              childListAdapter.readFromParcel(source) // pdList
      );
    }

    @Override
    public InviteListInfo[] newArray(int size) {
      return new InviteListInfo[size];
    }
  };

  /**
   * pdList follows pd here. The creator reads them as the second and third constructor arguments
   * in that same order.
   */
  static void writeToParcel(InviteListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    dataBeanAdapter.writeToParcel(value.getPd(), dest, flags); // pd
    childListAdapter.writeToParcel(value.getPdList(), dest, flags); // pdList
  }

  private PaperParcelInviteListInfo() {
  }
}
