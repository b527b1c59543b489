/*
 * Immutable holder for five nonce inputs, any of which may be null. equals, hashCode and toString
 * all cover the same five fields in the same order.
 */
package unnamed;

import kotlin.Pair;

/**
 * Holds data necessary for generating a nonce.
 */
public final class NonceRequestData {
    public final String descriptionUrl;
    public final Boolean isAutoPlay;
    public final String ppid;
    /**
     * Raw kotlin Pair; this class does not fix its element types.
     */
    public final Pair videoPlayerSize;
    public final Boolean isMute;

    /**
     * Parameter order differs from field order: the player size comes first, then the URL,
     * autoplay, ppid and mute flags.
     */
    public NonceRequestData(Pair videoPlayerSize, String descriptionUrl, Boolean isAutoPlay, String ppid, Boolean isMute) {
        this.videoPlayerSize = videoPlayerSize;
        this.descriptionUrl = descriptionUrl;
        this.isAutoPlay = isAutoPlay;
        this.ppid = ppid;
        this.isMute = isMute;
    }

    public final String getDescriptionUrl() {
        return this.descriptionUrl;
    }

    public final String getPpid() {
        return this.ppid;
    }

    public final Pair getVideoPlayerSize() {
        return this.videoPlayerSize;
    }

    public final Boolean getIsAutoPlay() {
        return this.isAutoPlay;
    }

    public final Boolean getIsMute() {
        return this.isMute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof NonceRequestData)) return false;

        NonceRequestData other = (NonceRequestData) obj;

        // Fields are compared in the same order that hashCode folds them.
        if (!ObjectEquality.areEqual(this.videoPlayerSize, other.videoPlayerSize)) return false;
        if (!ObjectEquality.areEqual(this.descriptionUrl, other.descriptionUrl)) return false;
        if (!ObjectEquality.areEqual(this.isAutoPlay, other.isAutoPlay)) return false;
        if (!ObjectEquality.areEqual(this.ppid, other.ppid)) return false;

        return ObjectEquality.areEqual(this.isMute, other.isMute);
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and each step multiplies by 31 before adding the next field, e.g. all
        // fields null gives 0, and only isMute set to Boolean.TRUE gives 1231.
        int result = videoPlayerSize == null ? 0 : videoPlayerSize.hashCode();
        result = result * 31 + (descriptionUrl == null ? 0 : descriptionUrl.hashCode());
        result = result * 31 + (isAutoPlay == null ? 0 : isAutoPlay.hashCode());
        result = result * 31 + (ppid == null ? 0 : ppid.hashCode());
        result = result * 31 + (isMute == null ? 0 : isMute.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "NonceRequestData(videoPlayerSize=" + this.videoPlayerSize + ", descriptionUrl=" + this.descriptionUrl + ", isAutoPlay=" + this.isAutoPlay + ", ppid=" + this.ppid + ", isMute=" + this.isMute + ")";
    }
}
