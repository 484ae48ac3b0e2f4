/*
 * Moves a LatestMessage through a Parcel as a result string followed by a list of
 * LatestMessageDataBean. The list goes through pdListAdapter, which wraps the per-element
 * messageAdapter. CREATOR reads the two values in the order writeToParcel writes them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.TypeAdapter;

final class PaperParcelLatestMessage {

    static final TypeAdapter<LatestMessageDataBean> messageAdapter =
            new ParcelableAdapter<LatestMessageDataBean>(null);

    /**
     * Must follow messageAdapter, since static initializers run in declaration order and an
     * earlier line would see it as null.
     */
    static final TypeAdapter<List<LatestMessageDataBean>> pdListAdapter =
            new ListAdapter<LatestMessageDataBean>(messageAdapter);

    static final Parcelable.Creator<LatestMessage> CREATOR =
            new Parcelable.Creator<LatestMessage>() {
                @Override
                public LatestMessage createFromParcel(Parcel source) {
                    String result = StaticAdapters.STRING_ADAPTER
                            .readFromParcel(source);
                    // The list is read only after the result string, matching the write order.
                    List<LatestMessageDataBean> pdList = PaperParcelLatestMessage.pdListAdapter
                            .readFromParcel(source);
                    return new LatestMessage(result, pdList);
                }

                @Override
                public LatestMessage[] newArray(int size) {
                    return new LatestMessage[size];
                }
            };

    private PaperParcelLatestMessage() {
    }

    static void writeToParcel(LatestMessage value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
        pdListAdapter.writeToParcel(value.getPdList(), dest, flags);
    }
}
