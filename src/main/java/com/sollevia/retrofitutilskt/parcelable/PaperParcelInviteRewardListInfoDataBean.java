/*
 * Parcels an InviteRewardListInfoDataBean as two strings, TYPE and USER_ID, followed by a list of
 * InviteRewardListItem. The list passes through itemListAdapter, a ListAdapter that wraps
 * itemAdapter, so each element is handled as a Parcelable by itemAdapter. createFromParcel reads
 * the values in the order writeToParcel writes them.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteRewardListInfoDataBean {

    private PaperParcelInviteRewardListInfoDataBean() {
    }

    /**
     * itemListAdapter captures this instance when the class initializes, so this field has to be
     * declared above it.
     */
    static final TypeAdapter<InviteRewardListItem> itemAdapter
            = new ParcelableAdapter<>(null);

    /**
     * One adapter handles the whole List<InviteRewardListItem> by delegating each element to
     * itemAdapter.
     */
    static final TypeAdapter<List<InviteRewardListItem>> itemListAdapter
            = new ListAdapter<>(itemAdapter);

    @SuppressWarnings("all")
    static final Parcelable.Creator<InviteRewardListInfoDataBean> CREATOR
            = new Parcelable.Creator<InviteRewardListInfoDataBean>() {
        @Override
        public InviteRewardListInfoDataBean createFromParcel(Parcel source) {
            String TYPE;
            TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String USER_ID;
            USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            List<InviteRewardListItem> BalanceList;
            // The list is read last, matching its write after TYPE and USER_ID in writeToParcel.
            BalanceList = itemListAdapter.readFromParcel(source);
            return new InviteRewardListInfoDataBean(TYPE, USER_ID, BalanceList);
        }

        @Override
        public InviteRewardListInfoDataBean[] newArray(int size) {
            return new InviteRewardListInfoDataBean[size];
        }
    };

    static void writeToParcel(InviteRewardListInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
        itemListAdapter.writeToParcel(value.getBalanceList(), dest, flags);
    }
}
