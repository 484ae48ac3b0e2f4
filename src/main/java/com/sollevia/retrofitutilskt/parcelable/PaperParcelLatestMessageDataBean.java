/*
 * Turns a LatestMessageDataBean into Parcel data and back as eight strings: announcement id, order
 * id, send time, user id, title, content, type and announcement type. writeToParcel writes them
 * through the string adapter in that order, and CREATOR reads them back in the same order before
 * calling the constructor. Because every field is a string, a mismatch between the two methods
 * fails silently, leaving values under the wrong field rather than raising an error.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelLatestMessageDataBean {

    static final Parcelable.Creator<LatestMessageDataBean> CREATOR =
            new Parcelable.Creator<LatestMessageDataBean>() {
                @Override
                public LatestMessageDataBean createFromParcel(Parcel source) {
                    // Local names copy the getter names in upper case. Reading into TITLE where
                    // writeToParcel put CONTENT, for example, would swap title and content after a
                    // round trip.
                    String ANNOUNCEMENT_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String SEND_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String TITLE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String CONTENT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    String ANNOUNCEMENT_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
                    // The constructor receives the eight values in the same order they were read.
                    return new LatestMessageDataBean(ANNOUNCEMENT_ID, ORDER_ID, SEND_TIME, USER_ID, TITLE, CONTENT, TYPE, ANNOUNCEMENT_TYPE);
                }

                @Override
                public LatestMessageDataBean[] newArray(int size) {
                    return new LatestMessageDataBean[size];
                }
            };

    private PaperParcelLatestMessageDataBean() {
    }

    static void writeToParcel(LatestMessageDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getANNOUNCEMENT_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSEND_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTITLE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCONTENT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getANNOUNCEMENT_TYPE(), dest, flags);
    }
}
