/*
 * Moves a MessageListInfo through an Android Parcel as a result string followed by a list of
 * MessageListInfoDataBean. The list passes through listParceler, which hands each element to
 * beanParceler, and writeToParcel and the CREATOR's readFromParcel keep the same field order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelMessageListInfo {
  /**
   * Element adapter, created once with the class and reused by listParceler for each item in both
   * directions.
   */
  static final TypeAdapter<MessageListInfoDataBean> beanParceler = new ParcelableAdapter<>(null);
  static final TypeAdapter<List<MessageListInfoDataBean>> listParceler = new ListAdapter(beanParceler);
  static final Parcelable.Creator<MessageListInfo> CREATOR =
      new Parcelable.Creator<MessageListInfo>() {
        @Override
        public MessageListInfo createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MessageListInfo[] newArray(int size) {
          return newTypedArray(size);
        }

        public MessageListInfo readFromParcel(Parcel source) {
          java.lang.String temp_result;
          temp_result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          List<MessageListInfoDataBean> temp_pdList;
          // The list is read without a nullable wrapper, which matches the bare list write in
          // writeToParcel.
          temp_pdList = listParceler.readFromParcel(source);
          return new MessageListInfo(temp_result, temp_pdList);
        }

        public MessageListInfo[] newTypedArray(int size) {
          return new MessageListInfo[size];
        }
      };

    /**
     * result is written first and pdList second, the order in which readFromParcel reads them.
     */
    static void writeToParcel(MessageListInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    listParceler.writeToParcel(value.getPdList(), dest, flags);
  }

  private PaperParcelMessageListInfo() {
    // Non-instantiable
  }
}
