/*
 * Writes an InviteRewardListItem into a Parcel as MONEY and then TIME, both through the shared
 * string adapter. CREATOR rebuilds the item by reading the two strings in the same order. MONEY
 * stays a string throughout, so parceling does no numeric conversion.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteRewardListItem {

    private PaperParcelInviteRewardListItem() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<InviteRewardListItem> CREATOR
            = new Parcelable.Creator<InviteRewardListItem>() {
        @Override
        public InviteRewardListItem createFromParcel(Parcel source) {
            // MONEY is read first because writeToParcel writes it before TIME. Both values are
            // strings, so a swap would compile but exchange them.
            String MONEY;
            MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TIME;
            TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            return new InviteRewardListItem(MONEY, TIME);
        }

        @Override
        public InviteRewardListItem[] newArray(int size) {
            return new InviteRewardListItem[size];
        }
    };

    static void writeToParcel(InviteRewardListItem value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTIME(), dest, flags);
    }
}
