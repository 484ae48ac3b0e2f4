/*
 * Packs an InviteRewardListInfo into a Parcel as a nested InviteRewardListInfoDataBean followed by
 * a result string, and reads them back in the same order. The nested bean goes through
 * dataAdapter, a ParcelableAdapter used in both directions, so the nested type's own parceling
 * decides how its part of the stream looks.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteRewardListInfo {

    private PaperParcelInviteRewardListInfo() {
    }

    /**
     * The field is static, so one adapter instance serves every read and write of the nested
     * InviteRewardListInfoDataBean.
     */
    static final TypeAdapter<InviteRewardListInfoDataBean> dataAdapter
            = new ParcelableAdapter<>(null);

    @SuppressWarnings("all")
    static final Parcelable.Creator<InviteRewardListInfo> CREATOR
            = new Parcelable.Creator<InviteRewardListInfo>() {
        @Override
        public InviteRewardListInfo createFromParcel(Parcel source) {
            // The nested bean must be read before result, because writeToParcel writes the getPd
            // value first.
            InviteRewardListInfoDataBean pd;
            pd = dataAdapter.readFromParcel(source);
            String result;
            result = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            return new InviteRewardListInfo(pd, result);
        }

        @Override
        public InviteRewardListInfo[] newArray(int size) {
            return new InviteRewardListInfo[size];
        }
    };

    static void writeToParcel(InviteRewardListInfo value, Parcel dest, int flags) {
        dataAdapter.writeToParcel(value.getPd(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags);
    }
}
