/*
 * Parcels a VerificationCodeDataBean as two strings, CODE then PHONE. writeToParcel writes them in
 * that order, and createFromParcel reads them back in the same order and passes them to the
 * two-argument constructor.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVerificationCodeDataBean {
  private PaperParcelVerificationCodeDataBean() {
  }

  static final Parcelable.Creator<VerificationCodeDataBean> verificationCodeDataBeanCreator =
      new Parcelable.Creator<VerificationCodeDataBean>() {
        @Override
        public VerificationCodeDataBean createFromParcel(Parcel source) {
          String CODE;
          String PHONE;
          // Both fields are strings, so swapping these two reads would still compile and run, yet
          // each field would end up with the other's value.
          CODE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
          return new VerificationCodeDataBean(
            CODE,
            PHONE
            );
        }

        @Override
        public VerificationCodeDataBean[] newArray(int size) {
          return new VerificationCodeDataBean[size];
        }
      };

  static void writeToParcel(VerificationCodeDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCODE(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPHONE(), dest, flags);
  }
}
