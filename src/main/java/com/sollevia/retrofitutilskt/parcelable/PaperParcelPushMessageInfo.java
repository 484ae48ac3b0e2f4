/*
 * Flattens a PushMessageInfo into five Parcel slots of three kinds: msgName and msgContent as
 * strings, msgType as an int, msgUrl as a string and msgTime as a long. The write and read sides
 * must keep this mix in the same order. Each primitive read takes a fixed width, so a mismatch
 * shifts every later value.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPushMessageInfo {


    private PaperParcelPushMessageInfo() {
        // Non-instantiable.
    }


    static final Parcelable.Creator<PushMessageInfo> CREATOR =
            new Parcelable.Creator<PushMessageInfo>() {
                @Override public PushMessageInfo createFromParcel(Parcel p) {
                    return readFromParcel(p);
                }

                @Override public PushMessageInfo[] newArray(int size) {
                    return createArray(size);
                }

                public PushMessageInfo readFromParcel(Parcel source) {
                    String msgName;
                    msgName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    String msgContent;
                    msgContent = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    int msgType;
                    // msgType is read as an int between the two strings around it.
                    msgType = source.readInt();

                    String msgUrl;
                    msgUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);

                    long msgTime;
                    // msgTime is stored as a 64-bit long through writeLong, so values beyond the
                    // int range, for example 3000000000, survive without truncation.
                    msgTime = source.readLong();

                    return new PushMessageInfo(msgName, msgContent, msgType, msgUrl, msgTime);
                }

                public PushMessageInfo[] createArray(int size) {
                    return new PushMessageInfo[size];
                }
    };

    static void writeToParcel(PushMessageInfo value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMsgName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMsgContent(), dest, flags);
        dest.writeInt(value.getMsgType());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMsgUrl(), dest, flags);
        dest.writeLong(value.getMsgTime());
    }

}
