/*
 * Packs a Pd4addr into a Parcel as three strings, startaddressdetail, goodstypeId and
 * startaddress, and unpacks them in the same sequence into the three-argument constructor. All
 * three slots are strings, so a change of order on one side would not fail loudly; it would
 * silently swap values between fields.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPd4addr {


    private PaperParcelPd4addr() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<Pd4addr> CREATOR = new Parcelable.Creator<Pd4addr>() {
        @Override public Pd4addr createFromParcel(Parcel p) {
            return readFromParcel(p);
        }

        @Override public Pd4addr[] newArray(int size) {
            return createArray(size);
        }

        public Pd4addr readFromParcel(Parcel source) {
            String startaddressdetail;
            startaddressdetail = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

            String goodstypeId;
            goodstypeId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

            String startaddress;
            startaddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

            return new Pd4addr(startaddressdetail, goodstypeId, startaddress);
        }

        public Pd4addr[] createArray(int size) {
            return new Pd4addr[size];
        }
    };

    static void writeToParcel(Pd4addr value, Parcel dest, int flags) {
        // The getter names differ in case from the reader's locals, but position alone ties each
        // write to its read.
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStartAddressDetail(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getGoodsTypeId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getStartAddress(), dest, flags);
    }

}
