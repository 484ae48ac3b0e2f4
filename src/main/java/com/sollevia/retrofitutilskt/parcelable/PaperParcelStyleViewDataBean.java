/*
 * Writes a StyleViewDataBean as two strings, viewName then viewCss, and CREATOR restores them in
 * that same order; the CSS text is passed through unchanged.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelStyleViewDataBean {
  static final Parcelable.Creator<StyleViewDataBean> CREATOR =
      new Parcelable.Creator<StyleViewDataBean>() {
        @Override
        public StyleViewDataBean createFromParcel(Parcel parcel) {
          // The read order mirrors writeToParcel; swapping the two reads would put the CSS text
          // into viewName without any error.
          String viewName = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          String viewCss = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
          return new StyleViewDataBean(viewName, viewCss);
        }

        @Override
        public StyleViewDataBean[] newArray(int size) {
          return new StyleViewDataBean[size];
        }
      };

  private PaperParcelStyleViewDataBean() {}

  static void writeToParcel(StyleViewDataBean value, Parcel parcel, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getViewName(), parcel, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getViewCss(), parcel, flags);
  }
}
