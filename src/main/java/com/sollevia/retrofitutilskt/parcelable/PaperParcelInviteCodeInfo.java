/*
 * Parcels an InviteCodeInfo as three strings, result, QRCODE_PATH and INVITE_CODE, all through
 * STRING_ADAPTER. All three share a type, so reordering one side would not fail. Instead it would
 * silently put each value in the wrong field, which is why the read and write sequences must be
 * changed together.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteCodeInfo {

  static final Parcelable.Creator<InviteCodeInfo> creator = new Parcelable.Creator<InviteCodeInfo>() {
    @Override
    public InviteCodeInfo createFromParcel(Parcel source) {
      return new InviteCodeInfo(
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // result
              StaticAdapters.STRING_ADAPTER.readFromParcel(source), // QRCODE_PATH
              StaticAdapters.STRING_ADAPTER.readFromParcel(source) // INVITE_CODE
      );
    }

    @Override
    public InviteCodeInfo[] newArray(int size) {
      return new InviteCodeInfo[size];
    }
  };

  static void writeToParcel(InviteCodeInfo value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getResult(), dest, flags); // result
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQRCODE_PATH(), dest, flags); // QRCODE_PATH
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVITE_CODE(), dest, flags); // INVITE_CODE
  }

  private PaperParcelInviteCodeInfo() {
  }
}
