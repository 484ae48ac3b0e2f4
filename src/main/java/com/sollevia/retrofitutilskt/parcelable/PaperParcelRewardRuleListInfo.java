/*
 * Converts a RewardRuleListInfo to and from an Android Parcel. writeToParcel puts the result
 * string into the parcel and then the reward list, and CREATOR.createFromParcel reads them back in
 * that same order to rebuild the object. The list goes through a list adapter built on a
 * per-element adapter, so each RewardRuleListDataBean is stored in its own Parcelable form.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelRewardRuleListInfo {
  static final TypeAdapter<RewardRuleListDataBean> rewardRuleListDataBeanAdapter =
      new ParcelableAdapter<>(null);

  /**
   * Built from the element adapter declared just above, which has to be initialized before this
   * field can use it.
   */
  static final TypeAdapter<List<RewardRuleListDataBean>> rewardRuleListDataBeanListAdapter =
      new ListAdapter<>(rewardRuleListDataBeanAdapter);

  static final Parcelable.Creator<RewardRuleListInfo> CREATOR =
      new Parcelable.Creator<RewardRuleListInfo>() {
        @Override
        public RewardRuleListInfo createFromParcel(Parcel parcel) {
          // Fields are read by position only: the string comes first because writeToParcel writes
          // it first, and changing the order on either side shifts every later read.
          String result = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          List<RewardRuleListDataBean> rewardList = rewardRuleListDataBeanListAdapter.readFromParcel(parcel);
          return new RewardRuleListInfo(result, rewardList);
        }

        @Override
        public RewardRuleListInfo[] newArray(int size) {
          return new RewardRuleListInfo[size];
        }
      };

  private PaperParcelRewardRuleListInfo() {}

  static void writeToParcel(RewardRuleListInfo value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), parcel, flags);
    rewardRuleListDataBeanListAdapter.writeToParcel(value.getRewardList(), parcel, flags);
  }
}
