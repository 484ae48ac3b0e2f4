/*
 * Parcels a JobDetailCitySiteDataBean with the same nine-value layout used for
 * JobBetterCitySiteDataBean: zoneId, homeUrl, domain, status, cityName, xmlGroup, xmlFileNum,
 * domainPrefix and isOpen. writeToParcel and CREATOR walk that order in step, and the decoded
 * locals feed the constructor by position. The boolean travels as an int, 1 for true and 0 for
 * false.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelJobDetailCitySiteDataBean {
    private PaperParcelJobDetailCitySiteDataBean() {
    }

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobDetailCitySiteDataBean> CREATOR
            = new Parcelable.Creator<JobDetailCitySiteDataBean>() {
        @Override
        public JobDetailCitySiteDataBean createFromParcel(Parcel source) {
            // zoneId is the first value and is read as an int. It pairs with the first writeInt in
            // writeToParcel.
            int zoneId;
            zoneId = source.readInt();
            String homeUrl;
            homeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String domain;
            domain = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            // status is an int sitting between two strings. If the order drifts, readInt would
            // take string bytes and every later field would be misread.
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
            // Only an int of exactly 1 decodes to true. writeToParcel writes 1 or 0, so both
            // states survive a round trip.
            boolean isOpen;
            isOpen = 1 == source.readInt();
            // Three ints and four strings reach the constructor by position. A swap within the
            // same type compiles but corrupts the values, so keep this order aligned with the
            // reads.
            return new JobDetailCitySiteDataBean(zoneId, homeUrl, domain, status, cityName, xmlGroup, xmlFileNum, domainPrefix, isOpen);
        }

        @Override
        public JobDetailCitySiteDataBean[] newArray(int size) {
            return new JobDetailCitySiteDataBean[size];
        }
    };

    static void writeToParcel(JobDetailCitySiteDataBean value, Parcel dest, int flags) {
        dest.writeInt(value.getZoneId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getHomeUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDomain(), dest, flags);
        dest.writeInt(value.getStatus());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityName(), dest, flags);
        dest.writeInt(value.getXmlGroup());
        dest.writeInt(value.getXmlFileNum());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getDomainPrefix(), dest, flags);
        // isOpen goes last, written as 1 or 0, which matches the final 1 == readInt in
        // createFromParcel.
        dest.writeInt(value.getIsOpen() ? 1 : 0);
    }
}
