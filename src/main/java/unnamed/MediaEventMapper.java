/*
 * Turns a media event into a label map and a ContentMetadata object for the streaming analytics
 * library. Content and ad builders each start from a length entry, merge the event's option
 * attributes under renamed keys, and drop null entries. When isNonAbcSite holds, listed content
 * labels are masked and others removed. The helpers getMediaType, isTvPlatform and isNonAbcSite
 * read the event's stream type and custom attributes, and those attributes come from event-level
 * attributes first, then options.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import com.comscore.streaming.ContentMetadata;
import com.mparticle.media.events.MediaAd;
import com.mparticle.media.events.MediaContent;
import com.mparticle.media.events.MediaEvent;
import com.mparticle.media.events.Options;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MediaEventMapper {
    /**
     * Cuts the string at its first "T" and keeps only the part before it. For example, "aTb"
     * becomes "a", and a string without "T" is returned unchanged.
     */
    public static final String dropTimePart(String str) {
        str.getClass();
        int timeIndex = StringUtils.indexOf(str, "T", 0, false, 6, null);
        return timeIndex == -1 ? str : str.substring(0, timeIndex);
    }

    public static final Map buildAdAttributes(MediaEvent event) {
        event.getClass();
        // Impression flag is only added for TV platforms whose site passes the non-subdomain
        // check.
        boolean shouldProvideAdImpression = isTvPlatform(event) && !isNonAbcSite(event);
        Map createMapBuilder = CollectionSizeUtils.newMap();
        String duration = null;
        MediaAd adData = event.getMediaAd();
        Number durationSeconds = adData != null ? adData.getDuration() : null;
        if (durationSeconds != null) {
            // Duration is truncated to whole units through long then int; no ad or no duration
            // leaves the length as an empty string.
            duration = String.valueOf((int) durationSeconds.longValue());
        }
        if (duration == null) {
            duration = "";
        }
        createMapBuilder.put("ns_st_cl", duration);
        Options options = event.getOptions();
        // Renamed option attributes are merged after the length, so any renamed key equal to
        // "ns_st_cl" overwrites it.
        createMapBuilder.putAll(MapUtils.renameKeys(options != null ? MapsKt.toMap(options.getCustomAttributes()) : null, AttributeProvider.getAdAttributes()));
        if (shouldProvideAdImpression) {
            createMapBuilder.put("ns_st_ia", "1");
        }
        // The builder is made read-only before nonNullEntries filters it.
        return MapUtils.nonNullEntries(CollectionSizeUtils.toReadOnly(createMapBuilder));
    }

    public static final Map buildContentAttributes(MediaEvent event) {
        event.getClass();
        Options options = event.getOptions();
        Map<String, String> attributes = options != null ? options.getCustomAttributes() : null;
        boolean isSubdomain = isNonAbcSite(event);
        Map createMapBuilder = CollectionSizeUtils.newMap();
        String str = "";
        String contentLength;
        // Live streams report length "0" regardless of any stored duration.
        if (isLiveStream(event.getMediaContent())) {
            contentLength = "0";
        } else {
            Number durationSeconds = event.getMediaContent().getDuration();
            contentLength = durationSeconds != null ? String.valueOf((int) durationSeconds.longValue()) : null;
            if (contentLength == null) {
                contentLength = str;
            }
        }
        createMapBuilder.put("ns_st_cl", contentLength);
        // Option attributes are merged under renamed keys, and the explicit date and choice
        // entries below are put afterwards so they win over anything the renaming produced.
        createMapBuilder.putAll(MapUtils.renameKeys(attributes != null ? MapsKt.toMap(attributes) : null, AttributeProvider.getContentAttributes()));
        String string;
        // Date attributes keep only the part before "T". When one is missing, null is stored,
        // replacing any renamed value for that key.
        if (attributes != null && (string = attributes.get("content_first_air_date")) != null) {
            string = dropTimePart(string);
        } else {
            string = null;
        }
        createMapBuilder.put("ns_st_tdt", string);
        String string2;
        if (attributes != null && (string2 = attributes.get("content_digital_date")) != null) {
            string2 = dropTimePart(string2);
        } else {
            string2 = null;
        }
        createMapBuilder.put("ns_st_ddt", string2);
        String value = null;
        if (attributes != null) {
            value = attributes.get("ccpa_choice");
        }
        // A missing choice becomes an empty string rather than null, so this key always survives.
        String ccpaChoice = value != null ? value : str;
        createMapBuilder.put("cs_ucfr", ccpaChoice);
        Map attributes2 = MapUtils.nonNullEntries(CollectionSizeUtils.toReadOnly(createMapBuilder));
        // For non-subdomain-excluded sites the first list is masked to "*null" while keeping the
        // keys, then the second list is dropped entirely. Both helpers keep the remaining
        // insertion order.
        return isSubdomain ? removeListedKeys(maskListedValues(attributes2, CollectionsKt.listOf(new String[]{"c4", "c6", "ns_st_ep", "ns_st_sn", "ns_st_en", "ns_st_ce"})), CollectionsKt.listOf(new String[]{"ns_st_ia", "ns_st_ddt", "ns_st_tdt", "ns_st_tpr", "ns_st_tep"})) : attributes2;
    }

    public static final boolean isLiveStream(MediaContent mediaContent) {
        mediaContent.getClass();
        // Live means getMediaType returned its "LiveStream" code, 113.
        return MediaEventMapper.getMediaType(mediaContent) == 113;
    }

    public static final boolean isLongForm(long durationMillis) {
        // Threshold is 600000, so 600000 counts as long form and 599999 does not.
        return durationMillis >= 600000L;
    }

    /**
     * True only when a site value exists, the platform is TV and the site differs from "abcn". A
     * missing site always gives false.
     */
    public static final boolean isNonAbcSite(MediaEvent event) {
        event.getClass();
        Map<String, Object> eventAttributes = event.getCustomAttributes();
        Object site;
        // Event-level attributes take precedence; option attributes are consulted only when the
        // event has no "site" value.
        if (eventAttributes == null || (site = eventAttributes.get("site")) == null) {
            Options options = event.getOptions();
            Map<String, String> optionAttributes;
            if (options != null && (optionAttributes = options.getCustomAttributes()) != null) {
                site = optionAttributes.get("site");
            } else {
                site = null;
            }
            if (site == null) {
                return false;
            }
        }
        // The comparison is against the raw object, so a non-String site never equals the literal.
        return isTvPlatform(event) && !Equality.areEqual(site, "abcn");
    }

    /**
     * Looks up "platform_type" with the same event-then-options fallback and matches it against
     * the two listed values; a missing value gives false.
     */
    public static final boolean isTvPlatform(MediaEvent event) {
        event.getClass();
        Map<String, Object> eventAttributes = event.getCustomAttributes();
        Object platformType;
        if (eventAttributes == null || (platformType = eventAttributes.get("platform_type")) == null) {
            Options options = event.getOptions();
            Map<String, String> optionAttributes;
            if (options != null && (optionAttributes = options.getCustomAttributes()) != null) {
                platformType = optionAttributes.get("platform_type");
            } else {
                platformType = null;
            }
            if (platformType == null) {
                return false;
            }
        }
        return CollectionsKt.contains(ArrayUtils.asSet(new String[]{"androidtv", "firetv"}), platformType);
    }

    /**
     * Returns a new insertion-ordered copy; keys and values must be Strings or the casts throw
     * ClassCastException.
     */
    public static final Map maskListedValues(Map map, List list) {
        map.getClass();
        list.getClass();
        Map destination = new LinkedHashMap(CollectionSizeUtils.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            String keyName = (String) entry.getKey();
            String value = (String) entry.getValue();
            // listed keys stay in the map, only their value is masked
            if (list.contains(keyName)) {
                value = "*null";
            }
            destination.put(key, value);
        }
        return destination;
    }

    /**
     * Copies only the entries whose key is not listed, preserving iteration order; the input is
     * not modified.
     */
    public static final Map removeListedKeys(Map map, List list) {
        map.getClass();
        list.getClass();
        Map destination = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!list.contains((String) entry.getKey())) {
                destination.put(entry.getKey(), entry.getValue());
            }
        }
        return destination;
    }

    public static final ContentMetadata toContentMetadata(MediaEvent event) {
        event.getClass();
        Map map = MediaEventMapper.buildContentAttributes(event);
        // Media type and labels are set first; the length is added only when the content has a
        // duration.
        ContentMetadata.Builder mediaType = new ContentMetadata.Builder().mediaType(MediaEventMapper.getMediaType(event.getMediaContent()))
                .customLabels(map);
        Number durationSeconds = event.getMediaContent().getDuration();
        if (durationSeconds != null) {
            mediaType.length(durationSeconds.longValue());
        }
        ContentMetadata constructed4 = mediaType.build();
        constructed4.getClass();
        return constructed4;
    }

    /**
     * Maps stream type to a numeric code: "LiveStream" gives 113; "OnDemand" gives 112 when the
     * duration is at least 600000 and 111 otherwise, including when the duration is null; any
     * other or null type gives 100. For example, OnDemand with 700000 yields 112, and with 300
     * yields 111.
     */
    public static final int getMediaType(MediaContent mediaContent) {
        mediaContent.getClass();
        String streamType = mediaContent.getStreamType();
        if (Equality.areEqual(streamType, "LiveStream")) {
            return 113;
        }
        if (Equality.areEqual(streamType, "OnDemand")) {
            Long duration = mediaContent.getDuration();
            if (duration != null && MediaEventMapper.isLongForm(duration)) {
                return 112;
            }
            return 111;
        }
        return 100;
    }
}
