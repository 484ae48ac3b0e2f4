package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.c;

/**
 * All eight fields are strings, so a swapped read still succeeds but puts values into the wrong
 * fields.
 */
final class PaperParcelLatestMessageDataBean {

    static final Parcelable.Creator<LatestMessageDataBean> CREATOR =
            new Parcelable.Creator<LatestMessageDataBean>() {
                @Override
                public LatestMessageDataBean createFromParcel(Parcel source) {
                    // The read order must match writeToParcel's, and the constructor arguments
                    // follow the same sequence.
                    String ANNOUNCEMENT_ID = c.x.a(source);
                    String ORDER_ID = c.x.a(source);
                    String SEND_TIME = c.x.a(source);
                    String USER_ID = c.x.a(source);
                    String TITLE = c.x.a(source);
                    String CONTENT = c.x.a(source);
                    String TYPE = c.x.a(source);
                    String ANNOUNCEMENT_TYPE = c.x.a(source);
                    return new LatestMessageDataBean(ANNOUNCEMENT_ID, ORDER_ID, SEND_TIME, USER_ID, TITLE, CONTENT, TYPE, ANNOUNCEMENT_TYPE);
                }

                @Override
                public LatestMessageDataBean[] newArray(int size) {
                    return new LatestMessageDataBean[size];
                }
            };

    private PaperParcelLatestMessageDataBean() {
    }

    /**
     * Writes the eight strings in the exact order createFromParcel reads them.
     */
    static void writeToParcel(LatestMessageDataBean value, Parcel dest, int flags) {
        c.x.a(value.getANNOUNCEMENT_ID(), dest, flags);
        c.x.a(value.getORDER_ID(), dest, flags);
        c.x.a(value.getSEND_TIME(), dest, flags);
        c.x.a(value.getUSER_ID(), dest, flags);
        c.x.a(value.getTITLE(), dest, flags);
        c.x.a(value.getCONTENT(), dest, flags);
        c.x.a(value.getTYPE(), dest, flags);
        c.x.a(value.getANNOUNCEMENT_TYPE(), dest, flags);
    }
}
