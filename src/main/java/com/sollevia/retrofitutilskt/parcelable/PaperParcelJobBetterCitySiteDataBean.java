/*
 * Moves a JobBetterCitySiteDataBean through a Parcel as a fixed sequence of four ints, four
 * strings and one boolean. writeToParcel and CREATOR share that sequence, and since the Parcel
 * stores no field names, every read must sit at the same position as its write. The locals are
 * then passed to the constructor by position.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobBetterCitySiteDataBean {
    private PaperParcelJobBetterCitySiteDataBean() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobBetterCitySiteDataBean> CREATOR
            = new Parcelable.Creator<JobBetterCitySiteDataBean>() {
        @Override
        public JobBetterCitySiteDataBean createFromParcel(Parcel source) {
            // The four ints (zoneId, status, xmlGroup and xmlFileNum) are interleaved with the
            // strings. A readInt in the wrong place would consume bytes that were meant for a
            // string.
            int zoneId;
            zoneId = source.readInt();
            String homeUrl;
            homeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String domain;
            domain = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            int status;
            status = source.readInt();
            String cityName;
            cityName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            int xmlGroup;
            xmlGroup = source.readInt();
            int xmlFileNum;
            xmlFileNum = source.readInt();
            String domainPrefix;
            domainPrefix = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false. Here only
            // 1 gives true, so any other int read from this slot yields false.
            boolean isOpen;
            isOpen = 1 == source.readInt();
            // Constructor arguments are positional. xmlGroup and xmlFileNum are both ints, so
            // swapping them compiles but exchanges their values.
            return new JobBetterCitySiteDataBean(zoneId, homeUrl, domain, status, cityName, xmlGroup, xmlFileNum, domainPrefix, isOpen);
        }

        @Override
        public JobBetterCitySiteDataBean[] newArray(int size) {
            return new JobBetterCitySiteDataBean[size];
        }
    };

    static void writeToParcel(JobBetterCitySiteDataBean value, Parcel dest, int flags) {
        dest.writeInt(value.getZoneId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHomeUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDomain(), dest, flags);
        dest.writeInt(value.getStatus());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags);
        dest.writeInt(value.getXmlGroup());
        dest.writeInt(value.getXmlFileNum());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDomainPrefix(), dest, flags);
        // This writes true as 1 and false as 0, to match the 1 == readInt test in
        // createFromParcel.
        dest.writeInt(value.getIsOpen() ? 1 : 0);
    }
}
