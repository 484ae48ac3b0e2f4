package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.a;
import paperparcel.a.b;
import paperparcel.a.c;
import paperparcel.a_2;

final class PaperParcelLatestMessage {

    static final a_2<LatestMessageDataBean> messageAdapter =
            new b<LatestMessageDataBean>(null);

    /**
     * Built from messageAdapter, which must be declared above it because static fields initialise
     * in textual order.
     */
    static final a_2<List<LatestMessageDataBean>> pdListAdapter =
            new a<LatestMessageDataBean>(messageAdapter);

    static final Parcelable.Creator<LatestMessage> CREATOR =
            new Parcelable.Creator<LatestMessage>() {
                @Override
                public LatestMessage createFromParcel(Parcel source) {
                    // result is read before pdList, the same order writeToParcel uses.
                    String result = c.x
                            .a(source);
                    List<LatestMessageDataBean> pdList = PaperParcelLatestMessage.pdListAdapter
                            .a(source);
                    return new LatestMessage(result, pdList);
                }

                @Override
                public LatestMessage[] newArray(int size) {
                    return new LatestMessage[size];
                }
            };

    private PaperParcelLatestMessage() {
    }

    /**
     * Any change here needs the matching change in createFromParcel.
     */
    static void writeToParcel(LatestMessage value, Parcel dest, int flags) {
        c.x.a(value.getResult(), dest, flags);
        pdListAdapter.a(value.getPdList(), dest, flags);
    }
}
