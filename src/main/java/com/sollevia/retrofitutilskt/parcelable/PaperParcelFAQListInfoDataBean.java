/*
 * Parcels an FAQListInfoDataBean as nine strings. writeToParcel emits them in the order answer,
 * typeid, last_modify_id, last_modify_time, dname, questionanswer_id, create_time, create_id,
 * name. createFromParcel reads them in that order and passes them to the constructor in the same
 * order.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelFAQListInfoDataBean {
  static final Parcelable.Creator<FAQListInfoDataBean> CREATOR = new Parcelable.Creator<FAQListInfoDataBean>() {
    public FAQListInfoDataBean createFromParcel(Parcel source) {
      // All nine slots are strings, so a read out of step raises no error and silently shifts
      // values, e.g. reading dname before last_modify_time would store each in the other's field.
      java.lang.String answer;
      answer = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String typeid;
      typeid = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String last_modify_id;
      last_modify_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String last_modify_time;
      last_modify_time = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String dname;
      dname = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String questionanswer_id;
      questionanswer_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String create_time;
      create_time = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String create_id;
      create_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      java.lang.String name;
      name = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

      // The positional argument order mirrors the read order above, which mirrors the write order
      // below.
      return new FAQListInfoDataBean(answer, typeid, last_modify_id, last_modify_time, dname, questionanswer_id, create_time, create_id, name);
    }

    public FAQListInfoDataBean[] newArray(int size) {
      return new FAQListInfoDataBean[size];
    }
  };

  private PaperParcelFAQListInfoDataBean() {
  }

  /**
   * The upper-case getters map one-to-one, by position, onto the lower-case locals in
   * createFromParcel.
   */
  static void writeToParcel(FAQListInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getANSWER(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDNAME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getQUESTIONANSWER_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
  }
}
