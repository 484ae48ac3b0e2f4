/*
 * Parcels an OrderExceptionInfoDataBean, the type carried in PaperParcelOrderExceptionInfo's pd
 * slot, as 20 strings in a fixed sequence. writeToParcel emits each getter's value through
 * STRING_ADAPTER. CREATOR reads the same 20 back in the same order and passes them by position to
 * the constructor, so the write order, read order and parameter order must all match. Since every
 * field is a String, any mismatch compiles and fails only as wrong data.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderExceptionInfoDataBean}.
 *
 */
final class PaperParcelOrderExceptionInfoDataBean {

  /**
   * Stateless, so this one static instance serves every call.
   */
  static final Parcelable.Creator<OrderExceptionInfoDataBean> CREATOR =
      new Parcelable.Creator<OrderExceptionInfoDataBean>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderExceptionInfoDataBean createFromParcel(Parcel source) {
      // Reading starts at COMPLAINT_REMARK, the first value writeToParcel emits. Each following
      // line takes the next string in the parcel, whatever its local name.
      String COMPLAINT_REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String POST_STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String REALNAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TAKE_PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CAUSE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_MODIFY_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_MODIFY_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // STATE and ORDER_STATE are adjacent reads of the same type. Exchanging them here but
            // not in writeToParcel would compile and silently put each value in the other's field.
            String ORDER_STATE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String GOODINSURANCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PAY_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String COMPLAINT_MONEY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_NO = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String POSTMAN_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String REMARK = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDERCOMPLAINTS_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
      // Twenty String arguments in the constructor's parameter order. Because all share one type,
      // a misplaced argument is not a compile error.
      return new OrderExceptionInfoDataBean(COMPLAINT_REMARK, POST_STATE, REALNAME, TAKE_PHONE, CAUSE, LAST_MODIFY_ID, ORDER_TYPE, USER_ID, STATE, LAST_MODIFY_TIME, ORDER_STATE, GOODINSURANCE, PAY_MONEY, COMPLAINT_MONEY, ORDER_ID, ORDER_NO, CREATE_TIME, POSTMAN_ID, REMARK, ORDERCOMPLAINTS_ID);
    }

    @Override
    @SuppressWarnings("all")
    public OrderExceptionInfoDataBean[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as the Creator contract
      // asks.
      return new OrderExceptionInfoDataBean[size];
    }
  };

  /**
   * Writes only the 20 values back to back, with no length or tag. value must be non-null, and
   * flags pass unchanged to each adapter call.
   */
  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderExceptionInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOMPLAINT_REMARK(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOST_STATE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREALNAME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTAKE_PHONE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCAUSE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_TYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSTATE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_MODIFY_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_STATE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGOODINSURANCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCOMPLAINT_MONEY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_NO(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPOSTMAN_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREMARK(), dest, flags);
        // ORDERCOMPLAINTS_ID closes the record, and whatever the caller writes next starts right
        // after it. That is why the reader must consume exactly 20 strings.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDERCOMPLAINTS_ID(), dest, flags);
  }

  /**
   * Private, so the holder is never instantiated; its members are all static.
   */
  private PaperParcelOrderExceptionInfoDataBean() {}
}
