/*
 * Moves a RewardRuleListDataBean through a Parcel as six strings: MODIFY_ID, REWARD_ID, MONEY,
 * COUNT, MODIFY_TIME and COMM_ID. writeToParcel writes them in that order, and the CREATOR's
 * readFromParcel reads them in the same order into the six-argument constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelRewardRuleListDataBean {


    private PaperParcelRewardRuleListDataBean() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<RewardRuleListDataBean> CREATOR =
            new Parcelable.Creator<RewardRuleListDataBean>() {
                @Override public RewardRuleListDataBean createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public RewardRuleListDataBean[] newArray(int size) {
                    return createArray(size);
                }

                // Every slot has the same string type, so swapping two reads, say MONEY and COUNT,
                // would not throw; it would silently exchange their values.
                public RewardRuleListDataBean readFromParcel(Parcel source) {
                    String MODIFY_ID;
                    MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String REWARD_ID;
                    REWARD_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String MONEY;
                    // MONEY and COUNT are parcelled as strings, not numbers, so no parsing or
                    // range checking happens here and whatever text was written comes back as is.
                    MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String COUNT;
                    COUNT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String MODIFY_TIME;
                    MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String COMM_ID;
                    COMM_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    return new RewardRuleListDataBean(MODIFY_ID, REWARD_ID, MONEY, COUNT, MODIFY_TIME, COMM_ID);
                }

                public RewardRuleListDataBean[] createArray(int size) {
                    return new RewardRuleListDataBean[size];
                }
    };

    /**
     * Each getter is called in slot order, so a null value fails on the first call before anything
     * reaches dest.
     */
    static void writeToParcel(RewardRuleListDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODIFY_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREWARD_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOUNT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMODIFY_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOMM_ID(), dest, flags);
    }

}
