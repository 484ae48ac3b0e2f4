/*
 * Parcels an OrderGoodsTypeListInfoDataBean as 21 entries in a fixed order: 16 plain strings, two
 * nested parcelables (TypeValueLimit, User) and three lists (children, strings, Moban). The static
 * adapters at the top are built once and shared by CREATOR and writeToParcel. Each list adapter
 * wraps an element adapter declared above it. CREATOR reads the entries in exactly the order
 * writeToParcel writes them, then passes them by position to the constructor. Because the parcel
 * keeps no field names, a read or write out of place makes later readers consume bytes laid down
 * by a different kind of adapter.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

/**
 * Implementation of {@link Parcelable.Creator} for {@link OrderGoodsTypeListInfoDataBean}.
 *
 */
final class PaperParcelOrderGoodsTypeListInfoDataBean {

  /**
   * Handles the nested TypeValueLimit at the sixth position of the record.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<TypeValueLimit> typeValueLimitAdapter =
      new ParcelableAdapter<TypeValueLimit>(null);

  /**
   * Element adapter for the children list. It must stay declared above childListAdapter because
   * static fields initialize in textual order; moved below, it would still be null when the
   * ListAdapter is built.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<OrderGoodsTypeListInfoChild> childAdapter =
      new ParcelableAdapter<OrderGoodsTypeListInfoChild>(null);

  /**
   * Sends each element of the children list through childAdapter, so the list carries
   * OrderGoodsTypeListInfoChild values.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<List<OrderGoodsTypeListInfoChild>> childListAdapter =
      new ListAdapter<OrderGoodsTypeListInfoChild>(childAdapter);

  /**
   * Reuses STRING_ADAPTER for each element of SONG, so list entries are handled exactly like the
   * record's plain string fields.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<List<String>> stringListAdapter =
      new ListAdapter<String>(StaticAdapters.STRING_ADAPTER);

  @SuppressWarnings("all")
  static final TypeAdapter<User> userAdapter =
      new ParcelableAdapter<User>(null);

  /**
   * Follows the same ordering rule as childAdapter: it must initialize before mobanListAdapter,
   * which wraps it.
   */
  @SuppressWarnings("all")
  static final TypeAdapter<Moban> mobanAdapter =
      new ParcelableAdapter<Moban>(null);

  @SuppressWarnings("all")
  static final TypeAdapter<List<Moban>> mobanListAdapter =
      new ListAdapter<Moban>(mobanAdapter);

  static final Parcelable.Creator<OrderGoodsTypeListInfoDataBean> CREATOR =
      new Parcelable.Creator<OrderGoodsTypeListInfoDataBean>() {
    @Override
    @SuppressWarnings({"unchecked", "all"})
    public OrderGoodsTypeListInfoDataBean createFromParcel(Parcel source) {
      String PROVICE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String WEATHER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String DLSID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String MEMBERORDER = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String order_son_id = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // The typeValueLimit read sits between two string reads and must stay sixth, because
            // the writer emits it there. Moved, a string read would consume the parcelable
            // adapter's bytes and shift every later entry.
            TypeValueLimit typeValueLimit = typeValueLimitAdapter.readFromParcel(source);
            String USER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // The children list is the eighth entry. Its adapter consumes the whole list before
            // USER_ID's successor, order_son_no, is read.
            List<OrderGoodsTypeListInfoChild> list = childListAdapter.readFromParcel(source);
            String order_son_no = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String INTEGRAL_KD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            List<String> SONG = stringListAdapter.readFromParcel(source);
            String CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ORDER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String INTEGRAL_TCP = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String INTEGRAL_WL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String USER_TYPE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String TYPEID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CREATE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String EXCHANGE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            User user = userAdapter.readFromParcel(source);
            // moban is the last entry, matching the final write.
            List<Moban> moban = mobanListAdapter.readFromParcel(source);
      // Types are mixed, so some misorderings fail to compile. Any two String arguments can still
      // be swapped silently, for example CITY and ORDER_ID.
      return new OrderGoodsTypeListInfoDataBean(PROVICE, WEATHER, DLSID, MEMBERORDER, order_son_id, typeValueLimit, USER_ID, list, order_son_no, INTEGRAL_KD, SONG, CITY, ORDER_ID, INTEGRAL_TCP, INTEGRAL_WL, USER_TYPE, TYPEID, CREATE_ID, EXCHANGE, user, moban);
    }

    @Override
    @SuppressWarnings("all")
    public OrderGoodsTypeListInfoDataBean[] newArray(int size) {
      return new OrderGoodsTypeListInfoDataBean[size];
    }
  };

  /**
   * Writes the 21 entries with no header. flags are passed to the nested parcelable and list
   * adapters as well as to the string writes. value must be non-null.
   */
  @SuppressWarnings({"UnusedParameters", "all"})
  static void writeToParcel(OrderGoodsTypeListInfoDataBean value, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPROVICE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getWEATHER(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDLSID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBERORDER(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrder_son_id(), dest, flags);
        typeValueLimitAdapter.writeToParcel(value.getTypeValueLimit(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_ID(), dest, flags);
        // The list goes through childListAdapter, the same object CREATOR uses to read it back.
        childListAdapter.writeToParcel(value.getList(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getOrder_son_no(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_KD(), dest, flags);
        stringListAdapter.writeToParcel(value.getSONG(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getORDER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_TCP(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINTEGRAL_WL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getUSER_TYPE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getTYPEID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getEXCHANGE(), dest, flags);
        userAdapter.writeToParcel(value.getUser(), dest, flags);
        // Last write; whatever the caller adds after this object begins right after the Moban
        // list.
        mobanListAdapter.writeToParcel(value.getMoban(), dest, flags);
  }

  private PaperParcelOrderGoodsTypeListInfoDataBean() {}
}
