/*
 * Stores a MessageListInfoDataBean in an Android Parcel as nine strings, from ANNOUNCEMENT_ID to
 * ANNOUNCEMENT_TYPE, and rebuilds the object from them. writeToParcel sets the sequence, the
 * CREATOR's readFromParcel reads it in the same sequence, and the constructor receives the values
 * in that order too.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelMessageListInfoDataBean {
  /**
   * Entry point Android uses to rebuild instances. createFromParcel and newArray forward to
   * readFromParcel and newTypedArray.
   */
  static final Parcelable.Creator<MessageListInfoDataBean> CREATOR =
      new Parcelable.Creator<MessageListInfoDataBean>() {
        @Override
        public MessageListInfoDataBean createFromParcel(Parcel source) {
          return readFromParcel(source);
        }

        @Override
        public MessageListInfoDataBean[] newArray(int size) {
          return newTypedArray(size);
        }

        // Each read takes the next string at the parcel's current position, so these nine reads
        // line up with the data only if they follow writeToParcel's order exactly.
        public MessageListInfoDataBean readFromParcel(Parcel source) {
          java.lang.String temp_ANNOUNCEMENT_ID;
          temp_ANNOUNCEMENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ORDER_ID;
          temp_ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_SEND_TIME;
          temp_SEND_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CONFIRM_TIME;
          temp_CONFIRM_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_USER_ID;
          temp_USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TITLE;
          temp_TITLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_CONTENT;
          temp_CONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_TYPE;
          temp_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          java.lang.String temp_ANNOUNCEMENT_TYPE;
          temp_ANNOUNCEMENT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          // The arguments are positional and all of type String, so swapping two of them would
          // still compile but put each value in the other's field. Keep this list aligned with the
          // constructor's parameters.
          return new MessageListInfoDataBean(temp_ANNOUNCEMENT_ID, temp_ORDER_ID, temp_SEND_TIME, temp_CONFIRM_TIME, temp_USER_ID, temp_TITLE, temp_CONTENT, temp_TYPE, temp_ANNOUNCEMENT_TYPE);
        }

        // Backs newArray; the returned array has size slots, all null until they are filled.
        public MessageListInfoDataBean[] newTypedArray(int size) {
          return new MessageListInfoDataBean[size];
        }
      };

    /**
     * Mirror of readFromParcel. A new field needs a write here and a read there at the same
     * position, or every later field shifts by one. For example, dropping the ORDER_ID write would
     * make the reader take SEND_TIME as ORDER_ID.
     */
    static void writeToParcel(MessageListInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getANNOUNCEMENT_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONFIRM_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTITLE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getANNOUNCEMENT_TYPE(), dest, flags);
  }

  private PaperParcelMessageListInfoDataBean() {
    // Non-instantiable
  }
}
