/*
 * Converts an InviteListInfoDataBean to and from an Android Parcel as one float followed by one
 * string. writeToParcel sets the layout, and CREATOR reads the values back in that same order, so
 * the two sides must always change together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteListInfoDataBean {

    private PaperParcelInviteListInfoDataBean() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<InviteListInfoDataBean> CREATOR
            = new Parcelable.Creator<InviteListInfoDataBean>() {
        @Override
        public InviteListInfoDataBean createFromParcel(Parcel source) {
            // The float is read first because writeToParcel writes INV_MONEY before INVITE_ID.
            // Reading the string first would take the float's bytes as string data.
            float INV_MONEY;
            INV_MONEY = source.readFloat();
            String INVITE_ID;
            INVITE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            return new InviteListInfoDataBean(INV_MONEY, INVITE_ID);
        }

        @Override
        public InviteListInfoDataBean[] newArray(int size) {
            return new InviteListInfoDataBean[size];
        }
    };

    static void writeToParcel(InviteListInfoDataBean value, Parcel dest,
            int flags) {
        dest.writeFloat(value.getINV_MONEY());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVITE_ID(), dest, flags);
    }
}
