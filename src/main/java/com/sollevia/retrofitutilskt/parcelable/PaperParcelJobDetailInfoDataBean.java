/*
 * Serializes a JobDetailInfoDataBean, which has forty-two fields, into a Parcel and rebuilds it
 * through CREATOR. The fields are twenty-six strings, five booleans, four ints, two doubles, four
 * nested beans and one list of strings. Plain values use Parcel primitives or the shared string
 * adapter. Each nested bean uses its own static ParcelableAdapter, and the photo list uses a
 * ListAdapter of strings. writeToParcel and createFromParcel must walk the fields in identical
 * order, because the stream carries no names. The decoded locals then go positionally into the
 * constructor, so all three sequences have to stay aligned.
 */
package com.sollevia.retrofitutilskt.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelJobDetailInfoDataBean {
    /**
     * The private constructor prevents instances, because only the static adapters, CREATOR and
     * writeToParcel are used.
     */
    private PaperParcelJobDetailInfoDataBean() {
    }

    /**
     * This is one of four static ParcelableAdapter fields, one per nested bean type, each shared
     * by the read and write paths.
     */
    static final TypeAdapter<CorpIndustryDataBean> corpIndustryAdapter
            = new ParcelableAdapter<>(null);

    static final TypeAdapter<JobTypeDataBean> jobTypeAdapter
            = new ParcelableAdapter<>(null);

    static final TypeAdapter<JobDetailCitySiteDataBean> citySiteAdapter
            = new ParcelableAdapter<>(null);

    /**
     * corpPhotosAdapter wraps the string adapter in a ListAdapter, so each photo entry travels as
     * a plain string rather than as a Parcelable.
     */
    static final TypeAdapter<List<String>> corpPhotosAdapter
            = new ListAdapter<>(StaticAdapters.STRING_ADAPTER);

    static final TypeAdapter<InterviewDataBean> interviewAdapter
            = new ParcelableAdapter<>(null);

    @SuppressWarnings("all")
    static final Parcelable.Creator<JobDetailInfoDataBean> CREATOR
            = new Parcelable.Creator<JobDetailInfoDataBean>() {
        @Override
        public JobDetailInfoDataBean createFromParcel(Parcel source) {
            String corpId;
            corpId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpMemberId;
            corpMemberId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpName;
            corpName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpAbout;
            corpAbout = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpAddress;
            corpAddress = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean corpIsLicenseAuthed;
            // Booleans arrive as ints. writeToParcel writes 1 or 0, and only 1 decodes to true.
            corpIsLicenseAuthed = 1 == source.readInt();
            String corpNature;
            corpNature = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String corpScale;
            corpScale = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            CorpIndustryDataBean corpIndustry;
            // The nested corpIndustry bean sits in the middle of the stream. Its adapter must
            // consume exactly what it wrote, so that the corpUrl read that follows starts at the
            // right place.
            corpIndustry = corpIndustryAdapter.readFromParcel(source);
            String corpUrl;
            corpUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobId;
            jobId = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobName;
            jobName = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobDescription;
            jobDescription = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobRequireOther;
            jobRequireOther = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobTreatment;
            jobTreatment = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            JobTypeDataBean jobType;
            // jobType is the second nested bean, read between jobTreatment and cityJobTypeUrl to
            // match the writes.
            jobType = jobTypeAdapter.readFromParcel(source);
            String cityJobTypeUrl;
            cityJobTypeUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobNature;
            jobNature = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobRefresheDate;
            jobRefresheDate = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobRequireWorkYears;
            jobRequireWorkYears = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobRequireDegree;
            jobRequireDegree = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobNeedPerson;
            jobNeedPerson = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            int jobSalaryRange;
            // jobSalaryRange is an int here, read with readInt, whereas JobDataBean carries
            // salaryRange as a string. Moving code between the two means changing the type on both
            // the read and write sides.
            jobSalaryRange = source.readInt();
            int jobWorkZoneId;
            // jobWorkZoneId directly follows jobSalaryRange. Both are ints, so swapping them would
            // still parse but exchange their values.
            jobWorkZoneId = source.readInt();
            String jobWorkZone;
            jobWorkZone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobLinkWay;
            jobLinkWay = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String jobUrl;
            jobUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String sourceUrl;
            sourceUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean isAudit;
            isAudit = 1 == source.readInt();
            String auditAdmin;
            auditAdmin = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            JobDetailCitySiteDataBean citySite;
            // citySite is read through its own ParcelableAdapter between auditAdmin and isGather.
            citySite = citySiteAdapter.readFromParcel(source);
            boolean isGather;
            isGather = 1 == source.readInt();
            int bonus;
            // bonus is an int placed between two booleans. All three are written as ints, so a
            // misordering among them would not fail, only scramble the values.
            bonus = source.readInt();
            String logoUrl;
            logoUrl = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            String mobilePhone;
            mobilePhone = StaticAdapters.STRING_ADAPTER.readFromParcel(source);
            boolean isAppliedInterview;
            isAppliedInterview = 1 == source.readInt();
            boolean isFavorJob;
            isFavorJob = 1 == source.readInt();
            List<String> corpPhotos;
            // The list of photo strings comes after the two booleans isAppliedInterview and
            // isFavorJob, and before the nested interview bean.
            corpPhotos = corpPhotosAdapter.readFromParcel(source);
            InterviewDataBean interview;
            interview = interviewAdapter.readFromParcel(source);
            int themeColor;
            // themeColor is the last int, followed only by the two doubles.
            themeColor = source.readInt();
            double latitude;
            // latitude and longitude are the final two values, each a double read with readDouble.
            // They follow the order of the two writeDouble calls that end writeToParcel.
            latitude = source.readDouble();
            double longitude;
            longitude = source.readDouble();
            // All forty-two values reach the constructor by position. Same-typed neighbours such
            // as latitude and longitude, or corpName and corpAbout, would compile if swapped and
            // silently exchange their values.
            return new JobDetailInfoDataBean(corpId, corpMemberId, corpName, corpAbout, corpAddress, corpIsLicenseAuthed, corpNature, corpScale, corpIndustry, corpUrl, jobId, jobName, jobDescription, jobRequireOther, jobTreatment, jobType, cityJobTypeUrl, jobNature, jobRefresheDate, jobRequireWorkYears, jobRequireDegree, jobNeedPerson, jobSalaryRange, jobWorkZoneId, jobWorkZone, jobLinkWay, jobUrl, sourceUrl, isAudit, auditAdmin, citySite, isGather, bonus, logoUrl, mobilePhone, isAppliedInterview, isFavorJob, corpPhotos, interview, themeColor, latitude, longitude);
        }

        @Override
        public JobDetailInfoDataBean[] newArray(int size) {
            return new JobDetailInfoDataBean[size];
        }
    };

    /**
     * Writes the fields in the order createFromParcel reads them. Adding a field requires a write
     * here, a read at the same position in createFromParcel, and the matching constructor
     * argument.
     */
    static void writeToParcel(JobDetailInfoDataBean value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpMemberId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpAbout(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpAddress(), dest, flags);
        // This writes true as 1 and false as 0, so the 1 == readInt test restores the value.
        dest.writeInt(value.getCorpIsLicenseAuthed() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpNature(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpScale(), dest, flags);
        corpIndustryAdapter.writeToParcel(value.getCorpIndustry(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCorpUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobId(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobName(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobDescription(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireOther(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobTreatment(), dest, flags);
        jobTypeAdapter.writeToParcel(value.getJobType(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getCityJobTypeUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobNature(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRefresheDate(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireWorkYears(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobRequireDegree(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobNeedPerson(), dest, flags);
        dest.writeInt(value.getJobSalaryRange());
        dest.writeInt(value.getJobWorkZoneId());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobWorkZone(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobLinkWay(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getJobUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getSourceUrl(), dest, flags);
        dest.writeInt(value.getIsAudit() ? 1 : 0);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getAuditAdmin(), dest, flags);
        citySiteAdapter.writeToParcel(value.getCitySite(), dest, flags);
        dest.writeInt(value.getIsGather() ? 1 : 0);
        dest.writeInt(value.getBonus());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getLogoUrl(), dest, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.getMobilePhone(), dest, flags);
        dest.writeInt(value.getIsAppliedInterview() ? 1 : 0);
        dest.writeInt(value.getIsFavorJob() ? 1 : 0);
        // The photo list is written before the nested interview bean, mirroring the read order.
        corpPhotosAdapter.writeToParcel(value.getCorpPhotos(), dest, flags);
        interviewAdapter.writeToParcel(value.getInterview(), dest, flags);
        dest.writeInt(value.getThemeColor());
        // The two doubles close the stream, written in the same latitude-then-longitude order that
        // createFromParcel reads them.
        dest.writeDouble(value.getLatitude());
        dest.writeDouble(value.getLongitude());
    }
}
