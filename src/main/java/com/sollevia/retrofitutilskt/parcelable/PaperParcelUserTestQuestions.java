/*
 * Parcels a UserTestQuestions as three strings followed by a list of UserTestQuestionDataBean
 * entries. The static adapters form a chain: dataBeanListAdapter handles the list and hands each
 * element to dataBeanAdapter, which defers to the bean's own Parcelable support. createFromParcel
 * and writeToParcel both walk TESTOL_ID, TITLE, TYPE and then mx in that order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelUserTestQuestions {
  static final TypeAdapter<UserTestQuestionDataBean> dataBeanAdapter =
      new ParcelableAdapter<UserTestQuestionDataBean>(null);

  /**
   * Built from dataBeanAdapter, so it has to be declared after it, because static fields
   * initialise from top to bottom.
   */
  static final TypeAdapter<List<UserTestQuestionDataBean>> dataBeanListAdapter =
      new ListAdapter<UserTestQuestionDataBean>(dataBeanAdapter);

  private PaperParcelUserTestQuestions() {
  }

  static final Parcelable.Creator<UserTestQuestions> userTestQuestionsCreator =
      new Parcelable.Creator<UserTestQuestions>() {
        @Override
        public UserTestQuestions createFromParcel(Parcel source) {
          String TESTOL_ID;
          String TITLE;
          String TYPE;
          List<UserTestQuestionDataBean> mx;
          TESTOL_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TITLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The list comes last on both sides, so the three strings must be consumed before it.
          mx = dataBeanListAdapter.readFromParcel(source);
          return new UserTestQuestions(
            TESTOL_ID,
            TITLE,
            TYPE,
            mx
            );
        }

        @Override
        public UserTestQuestions[] newArray(int size) {
          return new UserTestQuestions[size];
        }
      };

  static void writeToParcel(UserTestQuestions value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTESTOL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTITLE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
    dataBeanListAdapter.writeToParcel(value.getMx(), dest, flags);
  }
}
