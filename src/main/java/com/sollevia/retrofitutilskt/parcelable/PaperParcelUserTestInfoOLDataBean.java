/*
 * Parcels a bean holding a list of questions followed by a device-id string. The list goes through
 * questionListAdapter, which wraps the per-question adapter, so elements are written and read in
 * list order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserTestInfoOLDataBean {
  /**
   * Element adapter used only through questionListAdapter. It must be declared first because that
   * adapter is built from it.
   */
  static final TypeAdapter<UserTestQuestions> questionAdapter = new ParcelableAdapter<>(null);

  static final TypeAdapter<List<UserTestQuestions>> questionListAdapter = new ListAdapter<>(questionAdapter);

  static final Parcelable.Creator<UserTestInfoOLDataBean> CREATOR
      = new Parcelable.Creator<UserTestInfoOLDataBean>() {
    @Override
    public UserTestInfoOLDataBean createFromParcel(Parcel source) {
      // Here the list is read before the string, the reverse of the deposit bean, because
      // writeToParcel writes the list first.
      List<UserTestQuestions> list = questionListAdapter.readFromParcel(source);
      String dEVICE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      UserTestInfoOLDataBean target = new UserTestInfoOLDataBean(list, dEVICE_ID);
      return target;
    }

    @Override
    public UserTestInfoOLDataBean[] newArray(int size) {
      return new UserTestInfoOLDataBean[size];
    }
  };

  private PaperParcelUserTestInfoOLDataBean() {
  }

  static void writeToParcel(UserTestInfoOLDataBean target, Parcel dest, int flags) {
    // The list must be written before the device id to match the read order in createFromParcel.
    questionListAdapter.writeToParcel(target.getList(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(target.getDEVICE_ID(), dest, flags);
  }
}
