/*
 * Converts an analytics payload into several flat maps keyed by analytics variable names. Two
 * static tables map incoming "a.media" keys to variable names: one table for media keys and one
 * for ad keys. Typed sections of the payload (audience, primary, program, media info, timing)
 * become fixed variable-name entries when they are present. The custom and media key-value maps
 * are split: known keys are renamed into the primary or media-info map, and unknown keys are
 * copied unchanged into the custom or non-ad map. Every build call returns a new HashMap, which is
 * empty when its section is absent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class AnalyticsKeyMapper {
    /**
     * Filled once in the static initializer and only read afterwards. Each value's varName becomes
     * the output key.
     */
    public static final Map<String, AnalyticsKey> mediaKeys = new HashMap();
    /**
     * Ad keys are looked up in the payload's custom values, not in its media values.
     */
    public static final Map<String, AnalyticsKey> adKeys = new HashMap();

    static {
        // Every key listed here is renamed in buildMediaInfoMap and left out of buildNonAdMap.
        // Adding a key moves its entries from the non-ad map into the media-info map.
        mediaKeys.put("a.media.show", AnalyticsVariables.MediaVariables.show);
        mediaKeys.put("a.media.season", AnalyticsVariables.MediaVariables.season);
        mediaKeys.put("a.media.episode", AnalyticsVariables.MediaVariables.episode);
        mediaKeys.put("a.media.asset", AnalyticsVariables.MediaVariables.asset);
        mediaKeys.put("a.media.genre", AnalyticsVariables.MediaVariables.genre);
        mediaKeys.put("a.media.airDate", AnalyticsVariables.MediaVariables.airDate);
        mediaKeys.put("a.media.digitalDate", AnalyticsVariables.MediaVariables.digitalDate);
        mediaKeys.put("a.media.rating", AnalyticsVariables.MediaVariables.rating);
        mediaKeys.put("a.media.originator", AnalyticsVariables.MediaVariables.originator);
        mediaKeys.put("a.media.network", AnalyticsVariables.MediaVariables.network);
        mediaKeys.put("a.media.type", AnalyticsVariables.MediaVariables.type);
        mediaKeys.put("a.media.adLoad", AnalyticsVariables.MediaVariables.adLoad);
        mediaKeys.put("a.media.pass.mvpd", AnalyticsVariables.MediaVariables.passMvpd);
        mediaKeys.put("a.media.pass.auth", AnalyticsVariables.MediaVariables.passAuth);
        mediaKeys.put("a.media.dayPart", AnalyticsVariables.MediaVariables.dayPart);
        mediaKeys.put("a.media.feed", AnalyticsVariables.MediaVariables.feed);
        mediaKeys.put("a.media.format", AnalyticsVariables.MediaVariables.format);
        mediaKeys.put("a.media.artist", AnalyticsVariables.MediaVariables.artist);
        mediaKeys.put("a.media.album", AnalyticsVariables.MediaVariables.album);
        mediaKeys.put("a.media.label", AnalyticsVariables.MediaVariables.label);
        mediaKeys.put("a.media.author", AnalyticsVariables.MediaVariables.author);
        mediaKeys.put("a.media.station", AnalyticsVariables.MediaVariables.station);
        mediaKeys.put("a.media.publisher", AnalyticsVariables.MediaVariables.publisher);
        // Likewise, these ad keys are renamed into buildPrimaryMap and left out of buildCustomMap.
        adKeys.put("a.media.ad.advertiser", AnalyticsVariables.AdVariables.advertiser);
        adKeys.put("a.media.ad.campaign", AnalyticsVariables.AdVariables.campaign);
        adKeys.put("a.media.ad.creative", AnalyticsVariables.AdVariables.creative);
        adKeys.put("a.media.ad.placement", AnalyticsVariables.AdVariables.placement);
        adKeys.put("a.media.ad.site", AnalyticsVariables.AdVariables.site);
        adKeys.put("a.media.ad.creativeURL", AnalyticsVariables.AdVariables.creativeUrl);
    }

    public static String resolveKey(Map<String, AnalyticsKey> map, String str) {
        // Returns the mapped variable name, or the key itself when it is unmapped. For example,
        // "a.media.show" yields the show variable's varName, while "foo" yields "foo".
        return map.containsKey(str) ? map.get(str).varName : str;
    }

    public static boolean hasKey(Map<String, AnalyticsKey> map, String str) {
        return map.containsKey(str);
    }

    public static Map<String, Object> buildAudienceMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        AudienceData audience = analyticsPayload.getAudience();
        // Entries are added only when the section exists, and values are stored exactly as the
        // getters return them.
        if (audience != null) {
            hashMap.put(AnalyticsVariables.AudienceVariables.first.varName, audience.getFirst());
            hashMap.put(AnalyticsVariables.AudienceVariables.second.varName, audience.getSecond());
            hashMap.put(AnalyticsVariables.AudienceVariables.third.varName, audience.getThird());
        }
        return hashMap;
    }

    public static Map<String, Object> buildCustomMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, String> entry : analyticsPayload.getCustomValues().entrySet()) {
            // Keys that are not ad keys pass through under their original names. Ad keys are
            // handled by buildPrimaryMap instead, so no custom key lands in both maps.
            if (!hasKey(adKeys, entry.getKey())) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    public static Map<String, Object> buildPrimaryMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        PrimaryData primary = analyticsPayload.getPrimary();
        if (primary != null) {
            hashMap.put(AnalyticsVariables.PrimaryVariables.first.varName, primary.getFirst());
            hashMap.put(AnalyticsVariables.PrimaryVariables.second.varName, primary.getSecond());
            hashMap.put(AnalyticsVariables.PrimaryVariables.third.varName, primary.getThird());
            hashMap.put(AnalyticsVariables.PrimaryVariables.fourth.varName, primary.getFourth());
        }
        // This loop runs even when primary is null, so renamed ad keys still appear in the result.
        for (Map.Entry<String, String> entry : analyticsPayload.getCustomValues().entrySet()) {
            if (hasKey(adKeys, entry.getKey())) {
                hashMap.put(resolveKey(adKeys, entry.getKey()), entry.getValue());
            }
        }
        return hashMap;
    }

    public static Map<String, Object> buildExtrasMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        Map extras = analyticsPayload.getExtras();
        if (extras != null) {
            // Copies the extras as given, keeping their keys and value types.
            hashMap.putAll(extras);
        }
        return hashMap;
    }

    public static Map<String, Object> buildProgramMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        ProgramData program = analyticsPayload.getProgram();
        if (program != null) {
            hashMap.put(AnalyticsVariables.ProgramVariables.first.varName, program.getFirst());
            hashMap.put(AnalyticsVariables.ProgramVariables.second.varName, program.getSecond());
            hashMap.put(AnalyticsVariables.ProgramVariables.third.varName, program.getThird());
            hashMap.put(AnalyticsVariables.ProgramVariables.fourth.varName, program.getFourth());
        }
        return hashMap;
    }

    public static Map<String, Object> buildNonAdMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, String> entry : analyticsPayload.getMediaValues().entrySet()) {
            // Keys that are not in mediaKeys are copied unchanged. Known keys go to
            // buildMediaInfoMap under their variable names instead.
            if (!hasKey(mediaKeys, entry.getKey())) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        return hashMap;
    }

    public static Map<String, Object> buildMediaInfoMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        MediaInfo mediaInfo = analyticsPayload.getMediaInfo();
        if (mediaInfo != null) {
            hashMap.put(AnalyticsVariables.MediaInfoVariables.first.varName, mediaInfo.getFirst());
            hashMap.put(AnalyticsVariables.MediaInfoVariables.second.varName, mediaInfo.getSecond());
            hashMap.put(AnalyticsVariables.MediaInfoVariables.third.varName, mediaInfo.getThird());
            hashMap.put(AnalyticsVariables.MediaInfoVariables.fourth.varName, mediaInfo.getFourth());
            hashMap.put(AnalyticsVariables.MediaInfoVariables.fifth.varName, mediaInfo.getFifth());
            hashMap.put(AnalyticsVariables.MediaInfoVariables.sixth.varName, mediaInfo.getSixth());
        }
        // As in buildPrimaryMap, this loop runs whether or not mediaInfo exists.
        for (Map.Entry<String, String> entry : analyticsPayload.getMediaValues().entrySet()) {
            if (hasKey(mediaKeys, entry.getKey())) {
                hashMap.put(resolveKey(mediaKeys, entry.getKey()), entry.getValue());
            }
        }
        return hashMap;
    }

    public static Map<String, Object> buildTimingMap(AnalyticsPayload analyticsPayload) {
        HashMap hashMap = new HashMap();
        TimingData timing = analyticsPayload.getTiming();
        if (timing != null) {
            // Each value is cast to long and boxed, so every timing entry is stored as a Long.
            hashMap.put(AnalyticsVariables.TimingVariables.first.varName, Long.valueOf((long) timing.getFirst()));
            hashMap.put(AnalyticsVariables.TimingVariables.second.varName, Long.valueOf((long) timing.getSecond()));
            hashMap.put(AnalyticsVariables.TimingVariables.third.varName, Long.valueOf((long) timing.getThird()));
            hashMap.put(AnalyticsVariables.TimingVariables.fourth.varName, Long.valueOf((long) timing.getFourth()));
        }
        return hashMap;
    }
}
