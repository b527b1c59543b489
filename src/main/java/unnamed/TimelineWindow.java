/*
 * Mutable description of one window of a timeline: its uid, media item, manifest, time positions
 * in microseconds, seek, dynamic and live settings, and its range of period indices. setWindow
 * overwrites the fields in one call and returns this, so calls can be chained. equals and hashCode
 * use the same set of fields. The static block creates the placeholder uid, lock, media item and
 * timeline, along with base-36 string keys for the indices 1 to 13.
 */
package unnamed;

import android.net.Uri;

public final class TimelineWindow {
    public static final String KEY_INDEX_1;
    public static final String KEY_INDEX_10;
    public static final String KEY_INDEX_11;
    public static final String KEY_INDEX_12;
    public static final String KEY_INDEX_13;
    public static final String KEY_INDEX_2;
    public static final String KEY_INDEX_3;
    public static final String KEY_INDEX_4;
    public static final String KEY_INDEX_5;
    public static final String KEY_INDEX_6;
    public static final String KEY_INDEX_7;
    public static final String KEY_INDEX_8;
    public static final String KEY_INDEX_9;
    public static final Object PLACEHOLDER_LOCK;
    public static final MediaItemInfo PLACEHOLDER_MEDIA_ITEM;
    public static final ConfigFactory2 PLACEHOLDER_TIMELINE;
    public static final Object PLACEHOLDER_UID;
    public Object manifest;
    public long positionInFirstPeriodUs;
    public long windowStartTimeUs;
    public long positionInWindowUs;
    public long defaultPositionUs;
    /**
     * A new window starts with the placeholder uid and media item rather than null.
     */
    public Object uid = TimelineWindow.PLACEHOLDER_UID;
    public MediaItemInfo mediaItem = TimelineWindow.PLACEHOLDER_MEDIA_ITEM;
    public long presentationStartTimeUs;
    public LiveConfig liveConfiguration;
    /**
     * Kept in step with liveConfiguration; isLive checks that the two agree.
     */
    public boolean hasLiveConfiguration;
    public boolean isDynamic;
    public boolean isSeekable;
    public boolean isPlaceholder;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    // Only some of the arguments are stored; the remaining state is reset to defaults.
    public final TimelineWindow setWindow(final Object value, final MediaItemInfo mediaItemInfo, final Object manifest, final long presentationStartTimeUs, final long windowStartTimeUs, final long positionInFirstPeriodUs, final boolean isSeekable, final boolean isDynamic, final LiveConfig liveConfiguration, final long positionInWindowUs, final long defaultPositionUs, final int firstPeriodIndex, final int lastPeriodIndex, final long offsetUs) {
        this.uid = value;
        MediaItemInfo emptyItem;
        // A null media item is replaced by the placeholder, so mediaItem is non-null once this
        // call returns.
        if (mediaItemInfo == null) {
            emptyItem = TimelineWindow.PLACEHOLDER_MEDIA_ITEM;
        }
        else {
            emptyItem = mediaItemInfo;
        }
        this.mediaItem = emptyItem;
        this.manifest = null;
        // The three time fields are set to -9223372036854775807, which is Long.MIN_VALUE + 1,
        // whatever values were passed in.
        this.presentationStartTimeUs = -9223372036854775807L;
        this.windowStartTimeUs = -9223372036854775807L;
        this.positionInFirstPeriodUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // The flag is derived from the same argument that is stored next, so after any setWindow
        // call the check in isLive holds.
        this.hasLiveConfiguration = (liveConfiguration != null);
        this.liveConfiguration = liveConfiguration;
        // The window position and both period indices are reset to zero, while defaultPositionUs
        // keeps the value passed in.
        this.positionInWindowUs = 0L;
        this.defaultPositionUs = defaultPositionUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }

    public final boolean isLive() {
        // The check can fail only if the public flag and configuration fields have been set
        // directly so that they disagree.
        Checks.checkState(this.hasLiveConfiguration == (this.liveConfiguration != null));
        return this.liveConfiguration != null;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact runtime class is compared instead of using instanceof; because the class is
        // final, the result is the same.
        if (o == null || !TimelineWindow.class.equals(o.getClass())) {
            return false;
        }
        final TimelineWindow timelineWindow = (TimelineWindow)o;
        // manifest and positionInWindowUs are not compared, and hashCode leaves them out as well,
        // so equal windows always produce equal hashes.
        return Equality.areEqual(this.uid, timelineWindow.uid) && Equality.areEqual(this.mediaItem, timelineWindow.mediaItem) && Equality.areEqual(null, null) && Equality.areEqual(this.liveConfiguration, timelineWindow.liveConfiguration) && this.presentationStartTimeUs == timelineWindow.presentationStartTimeUs && this.windowStartTimeUs == timelineWindow.windowStartTimeUs && this.positionInFirstPeriodUs == timelineWindow.positionInFirstPeriodUs && this.isSeekable == timelineWindow.isSeekable && this.isDynamic == timelineWindow.isDynamic && this.isPlaceholder == timelineWindow.isPlaceholder && this.defaultPositionUs == timelineWindow.defaultPositionUs && this.firstPeriodIndex == timelineWindow.firstPeriodIndex && this.lastPeriodIndex == timelineWindow.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        final int n = 31;
        // 217 is 7 * 31, so this is the seed 7 taken through one step: (7 * 31 + uid hash) * 31 +
        // mediaItem hash.
        final int hashCode = (this.uid.hashCode() + 217) * n + this.mediaItem.hashCode();
        final LiveConfig liveConfiguration = this.liveConfiguration;
        int hashCode3;
        if (liveConfiguration == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = liveConfiguration.hashCode();
        }
        // Terms that are always zero are folded into the 961 (31 * 31) factors.
        final int withLiveConfiguration = (hashCode * 961 + hashCode3) * n;
        final long presentationStartTimeUs = this.presentationStartTimeUs;
        final long windowStartTimeUs = this.windowStartTimeUs;
        final long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
        final int n4 = this.isSeekable ? 1 : 0;
        final int n5 = this.isDynamic ? 1 : 0;
        int n6;
        if (this.isPlaceholder) {
            n6 = 1;
        }
        else {
            n6 = 0;
        }
        // Each long is folded to an int by XORing its high 32 bits into its low 32 bits. For
        // example, 0x100000001 becomes 0x100000000, which casts to 0. Each boolean adds 1 if true
        // and 0 if false.
        final int withFlags = (((((withLiveConfiguration + (int)(presentationStartTimeUs ^ presentationStartTimeUs >>> 32)) * n + (int)(windowStartTimeUs ^ windowStartTimeUs >>> 32)) * n + (int)(positionInFirstPeriodUs ^ positionInFirstPeriodUs >>> 32)) * n + n4) * n + n5) * n + n6;
        final long defaultPositionUs = this.defaultPositionUs;
        // defaultPositionUs and the two indices are mixed in with the same multiply-and-add
        // pattern. The final multiplication by 31 adds one more term that is always zero.
        return (((withFlags * 961 + (int)(defaultPositionUs ^ defaultPositionUs >>> 32)) * n + this.firstPeriodIndex) * n + this.lastPeriodIndex) * n;
    }

    static {
        // These are plain Object instances, so they are equal only to themselves.
        PLACEHOLDER_UID = new Object();
        PLACEHOLDER_LOCK = new Object();
        final MediaItemBuilder builder = new MediaItemBuilder();
        // The placeholder media item has a fixed id and an empty Uri.
        builder.setId("androidx.media3.common.Timeline");
        builder.setUri(Uri.EMPTY);
        PLACEHOLDER_MEDIA_ITEM = builder.build();
        // Each key is the index written in base 36: 1 to 9 become "1" to "9", and 10 to 13 become
        // "a" to "d".
        KEY_INDEX_1 = Integer.toString(1, 36);
        KEY_INDEX_2 = Integer.toString(2, 36);
        KEY_INDEX_3 = Integer.toString(3, 36);
        KEY_INDEX_4 = Integer.toString(4, 36);
        KEY_INDEX_5 = Integer.toString(5, 36);
        KEY_INDEX_6 = Integer.toString(6, 36);
        KEY_INDEX_7 = Integer.toString(7, 36);
        KEY_INDEX_8 = Integer.toString(8, 36);
        KEY_INDEX_9 = Integer.toString(9, 36);
        KEY_INDEX_10 = Integer.toString(10, 36);
        KEY_INDEX_11 = Integer.toString(11, 36);
        KEY_INDEX_12 = Integer.toString(12, 36);
        KEY_INDEX_13 = Integer.toString(13, 36);
        // The placeholder timeline is a NoOpCallbackOne, built once when the class loads.
        PLACEHOLDER_TIMELINE = new NoOpCallbackOne();
    }
}
