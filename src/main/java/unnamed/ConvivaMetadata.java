/*
 * Holds ten values: a media item, version and brand strings, an affiliate, two Platform values, a
 * session id, an Android version and a binge count. All fields are final and set once in the
 * constructor, which rejects null for every reference argument. equals, hashCode and toString each
 * cover all ten fields.
 */
package unnamed;

import com.evtetec.dmp.PlaybackSession;

public final class ConvivaMetadata {
    public final String activitySessionId;
    public final String affiliate;
    public final String appBrand;
    public final String brandName;
    public final int bingeCount;
    public final MediaItem2 mediaItem;
    public final PlaybackSession.Platform platform;
    public final PlaybackSession.Platform senderType;
    public final String versionName;
    public final String androidVersion;

    public final String getActivitySessionId() {
        return this.activitySessionId;
    }

    public final String getAffiliate() {
        return this.affiliate;
    }

    public final String getAppBrand() {
        return this.appBrand;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final MediaItem2 getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvivaMetadata)) {
            return false;
        }
        ConvivaMetadata other = (ConvivaMetadata) obj;
        // The two Platform fields are compared with ==, bingeCount by value, and the media item
        // and strings through ObjectEquality.areEqual; the order matches the one hashCode uses.
        return ObjectEquality.areEqual(this.mediaItem, other.mediaItem) && ObjectEquality.areEqual(this.versionName, other.versionName) && ObjectEquality.areEqual(this.brandName, other.brandName) && ObjectEquality.areEqual(this.appBrand, other.appBrand) && ObjectEquality.areEqual(this.affiliate, other.affiliate) && this.platform == other.platform && ObjectEquality.areEqual(this.activitySessionId, other.activitySessionId) && this.senderType == other.senderType && ObjectEquality.areEqual(this.androidVersion, other.androidVersion) && this.bingeCount == other.bingeCount;
    }

    public final PlaybackSession.Platform getPlatform() {
        return this.platform;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with the multiply-by-31 step. Every reference is non-null
        // because the constructor checks it, so no null guard is needed. Example: if the first two
        // hashes were 1 and 2, the running value would be 1 × 31 + 2 = 33 before the next field is
        // added.
        return (((((((((((((((((this.mediaItem.hashCode() * 31) + this.versionName.hashCode()) * 31) + this.brandName.hashCode()) * 31) + this.appBrand.hashCode()) * 31) + this.affiliate.hashCode()) * 31) + this.platform.hashCode()) * 31) + this.activitySessionId.hashCode()) * 31) + this.senderType.hashCode()) * 31) + this.androidVersion.hashCode()) * 31) + Integer.hashCode(this.bingeCount);
    }

    @Override
    public String toString() {
        MediaItem2 mediaItem = this.mediaItem;
        String versionName = this.versionName;
        String brandName = this.brandName;
        String appBrand = this.appBrand;
        String affiliate = this.affiliate;
        PlaybackSession.Platform platform = this.platform;
        String activitySessionId = this.activitySessionId;
        PlaybackSession.Platform senderType = this.senderType;
        String androidVersion = this.androidVersion;
        int bingeCount = this.bingeCount;
        // The printed label is ConvivaParameters rather than the class name, so log searches must
        // use that text.
        return "ConvivaParameters(mediaItem=" + mediaItem + ", versionName=" + versionName + ", brandName=" + brandName + ", appBrand=" + appBrand + ", affiliate=" + affiliate + ", platform=" + platform + ", activitySessionId=" + activitySessionId + ", senderType=" + senderType + ", androidVersion=" + androidVersion + ", bingeCount=" + bingeCount + ")";
    }

    public ConvivaMetadata(MediaItem2 mediaItem, String versionName, String brandName, String appBrand, String affiliate, PlaybackSession.Platform platform, String activitySessionId, PlaybackSession.Platform senderType, String androidVersion, int bingeCount) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned. bingeCount is an int and needs no check.
        mediaItem.getClass();
        versionName.getClass();
        brandName.getClass();
        appBrand.getClass();
        affiliate.getClass();
        platform.getClass();
        activitySessionId.getClass();
        senderType.getClass();
        androidVersion.getClass();
        this.mediaItem = mediaItem;
        this.versionName = versionName;
        this.brandName = brandName;
        this.appBrand = appBrand;
        this.affiliate = affiliate;
        this.platform = platform;
        this.activitySessionId = activitySessionId;
        this.senderType = senderType;
        this.androidVersion = androidVersion;
        this.bingeCount = bingeCount;
    }
}
