/*
 * Moves a UserTestQuestionDataBean into and out of an Android Parcel as six strings. writeToParcel
 * sends the fields through the string adapter in a fixed sequence. The creator's createFromParcel
 * reads them back in that same sequence and then calls the six-argument constructor. A Parcel
 * carries no field names, so the shared sequence is the only link between the stored values and
 * the fields, and it must stay identical on both sides.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelUserTestQuestionDataBean {
  private PaperParcelUserTestQuestionDataBean() {
  }

  static final Parcelable.Creator<UserTestQuestionDataBean> userTestQuestionDataBeanCreator =
      new Parcelable.Creator<UserTestQuestionDataBean>() {
        @Override
        public UserTestQuestionDataBean createFromParcel(Parcel source) {
          String TESTOLMX_ID;
          String TESTOL_ID;
          String TITLE;
          String CONTENT;
          String IS_ANSWER;
          String CREATE_ID;
          // Reads follow the exact order of writeToParcel; adding or moving a field on only one
          // side shifts every later value into the wrong variable, e.g. TITLE would receive the
          // CONTENT string.
          TESTOLMX_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TESTOL_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          TITLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          IS_ANSWER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new UserTestQuestionDataBean(
            TESTOLMX_ID,
            TESTOL_ID,
            TITLE,
            CONTENT,
            IS_ANSWER,
            CREATE_ID
            );
        }

        @Override
        public UserTestQuestionDataBean[] newArray(int size) {
          return new UserTestQuestionDataBean[size];
        }
      };

  static void writeToParcel(UserTestQuestionDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTESTOLMX_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTESTOL_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTITLE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIS_ANSWER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
  }
}
