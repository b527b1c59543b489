/*
 * Helpers for mParticle media events: they reshape maps, check and normalise stream and content
 * types, and log events. Each takes plain values and keeps no state.
 */
package unnamed;

import kotlin.collections.MapsKt;
import com.mparticle.MParticle;
import com.mparticle.media.events.MediaEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class MediaEventUtils {
    /**
     * Builds a map keyed by map2's values: for each map2 entry (old, new), the value at old in map
     * is stored under new. Missing or null source values are skipped, and a null source map gives
     * an empty map. For example, map {a=1} with map2 {a=x, b=y} gives {x=1}.
     */
    public static final Map renameKeys(Map map, Map map2) {
        map2.getClass();
        if (map == null) {
            return MapsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            String str3 = (String) map.get(str);
            if (str3 != null) {
                linkedHashMap.put(str2, str3);
            }
        }
        return linkedHashMap;
    }

    public static final Map nonNullEntries(Map map) {
        map.getClass();
        Collection arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Entries with null values are dropped, and only the non-null pairs are passed to
            // toMap.
            Pair create = value != null ? PairFactory.create(key, value) : null;
            if (create != null) {
                arrayList.add(create);
            }
        }
        return MapsKt.toMap(arrayList);
    }

    public static final boolean isLiveStream(MediaEvent mediaEvent) {
        mediaEvent.getClass();
        String streamType = mediaEvent.getMediaContent().getStreamType();
        // A null stream type counts as not live; the true argument makes the comparison ignore
        // case.
        return streamType != null && StringUtils2.equalsIgnoreCase(streamType, "LiveStream", true);
    }

    public static final boolean isVideo(MediaEvent mediaEvent) {
        mediaEvent.getClass();
        return StringUtils2.equalsIgnoreCase(mediaEvent.getMediaContent().getContentType(), "VIDEO", true);
    }

    /**
     * With an instance, the event is logged twice: first the media event itself, then its
     * converted MPEvent form; a null instance logs nothing.
     */
    public static final void logMediaEvent(MParticle mParticle, MediaEvent mediaEvent) {
        mediaEvent.getClass();
        if (mParticle != null) {
            mParticle.logEvent(mediaEvent);
        }
        if (mParticle != null) {
            mParticle.logEvent(mediaEvent.toMPEvent());
        }
    }

    public static final String toMediaType(String str) {
        // Only "audio", in any letter case, becomes Audio; every other value becomes Video.
        return StringUtils2.equalsIgnoreCase(str, "audio", true) ? "Audio" : "Video";
    }

    public static final String toStreamType(String str) {
        // Only "live", in any letter case, becomes LiveStream; every other value becomes OnDemand.
        return StringUtils2.equalsIgnoreCase(str, "live", true) ? "LiveStream" : "OnDemand";
    }

    public static final boolean isSignificantEvent(MediaEvent mediaEvent, boolean z) {
        mediaEvent.getClass();
        // True when forced by z, or when the event name exactly matches one of six fixed names.
        return z || Equality.areEqual(mediaEvent.getEventName(), "Update Focus") || Equality.areEqual(mediaEvent.getEventName(), "Media Session Start") || Equality.areEqual(mediaEvent.getEventName(), "Media Session End") || Equality.areEqual(mediaEvent.getEventName(), "contentBoundaryChanged") || Equality.areEqual(mediaEvent.getEventName(), "Ad Start") || Equality.areEqual(mediaEvent.getEventName(), "Play");
    }
}
