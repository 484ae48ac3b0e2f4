/*
 * Serializes an InviteListInfoDataBeanChild into a Parcel as a fixed run of twenty values,
 * eighteen strings and two doubles, and rebuilds it through CREATOR. The Parcel stores no field
 * names or tags, so a value's position is its only identity. writeToParcel and createFromParcel
 * must visit the fields in exactly the same order. The decoded locals then go to the
 * InviteListInfoDataBeanChild constructor by position, so the argument order must match that
 * constructor's parameters as well.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInviteListInfoDataBeanChild {

    /**
     * The private constructor prevents instances, because the class only holds static members that
     * the bean delegates to.
     */
    private PaperParcelInviteListInfoDataBeanChild() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<InviteListInfoDataBeanChild> CREATOR
            = new Parcelable.Creator<InviteListInfoDataBeanChild>() {
        @Override
        public InviteListInfoDataBeanChild createFromParcel(Parcel source) {
            // Each read takes the next value in the order writeToParcel produced them. If one read
            // is out of step, every later field comes back misaligned.
            String PAY_PASSWORD;
            PAY_PASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String REGISTRATION_ID;
            REGISTRATION_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            double FROZEN_BALANCE;
            // The third slot is a double, read with readDouble. It pairs with the writeDouble of
            // getFROZEN_BALANCE in writeToParcel, while its neighbours on both sides are strings.
            FROZEN_BALANCE = source.readDouble();
            String PHONE;
            PHONE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String ISDEL;
            ISDEL = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LAST_LOGIN;
            LAST_LOGIN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String HEAD_IMAGE;
            HEAD_IMAGE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String LOGIN_COUNT;
            LOGIN_COUNT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String NAME;
            NAME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            double BALANCE;
            // BALANCE is the second and last double, sitting between NAME and IMG_QRCODE. It lines
            // up with the writeDouble at the same position in writeToParcel.
            BALANCE = source.readDouble();
            String IMG_QRCODE;
            IMG_QRCODE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String DISTRICT;
            DISTRICT = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PASSWORD;
            PASSWORD = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CITY;
            CITY = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String INVITE_ID;
            INVITE_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String MEMBER_ID;
            MEMBER_ID = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String PROVINCE;
            PROVINCE = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String CREATE_TIME;
            CREATE_TIME = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String VIP;
            VIP = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String FROZEN;
            FROZEN = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Arguments reach the constructor by position, so the compiler only catches a swap
            // between a String and a double. Swapping two strings, such as PHONE and NAME,
            // compiles and silently exchanges their values.
            return new InviteListInfoDataBeanChild(PAY_PASSWORD, REGISTRATION_ID, FROZEN_BALANCE,
                    PHONE, ISDEL, LAST_LOGIN, HEAD_IMAGE, LOGIN_COUNT, NAME, BALANCE, IMG_QRCODE,
                    DISTRICT, PASSWORD, CITY, INVITE_ID, MEMBER_ID, PROVINCE, CREATE_TIME, VIP,
                    FROZEN);
        }

        @Override
        public InviteListInfoDataBeanChild[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, which
            // Parcelable.Creator uses when typed arrays are read.
            return new InviteListInfoDataBeanChild[size];
        }
    };

    /**
     * Writes the twenty fields in the order createFromParcel reads them. Adding a field means
     * inserting a write here and a read at the same position there, plus the matching constructor
     * argument.
     */
    static void writeToParcel(InviteListInfoDataBeanChild value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPAY_PASSWORD(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getREGISTRATION_ID(), dest, flags);
        dest.writeDouble(value.getFROZEN_BALANCE());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPHONE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getISDEL(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLAST_LOGIN(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHEAD_IMAGE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLOGIN_COUNT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getNAME(), dest, flags);
        dest.writeDouble(value.getBALANCE());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getIMG_QRCODE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDISTRICT(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPASSWORD(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCITY(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getINVITE_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMEMBER_ID(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getPROVINCE(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCREATE_TIME(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getVIP(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getFROZEN(), dest, flags);
    }
}
