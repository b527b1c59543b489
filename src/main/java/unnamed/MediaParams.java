/*
 * Renames a raw map of player parameters into the dotted keys listed in two static tables,
 * rewrites values per target key, and can add derived keys. transformParams drives the flow: it
 * picks the ad or media table, passes each present value through transformValue, which hands dates
 * to trimIsoDate, durations to liveDurationOrDefault and start types to resolveStartType, and then
 * optionally calls enrichParams. createMetadata builds a content-metadata map from a MediaContent
 * using the same content-type rules and a millisecond-to-second conversion. Methods keep no state
 * between calls beyond the two static tables.
 */
package unnamed;

import com.mparticle.media.events.MediaContent;
import com.mparticle.media.events.MediaEvent;
import com.mparticle.media.events.Options;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class MediaParams {
    /**
     * Raw ad parameter key to output key, used by transformParams when isAd is true; keys absent
     * from this table are dropped from the result.
     */
    public static final Map<String, String> adFieldMap = MapUtils2.mapOf(
            PairFactory.of("ad_content_asset_name", "a.media.ad.friendlyName"),
            PairFactory.of("ad_content_creative_url", "a.media.ad.creativeUrl"),
            PairFactory.of("ad_content_creative_id", "a.media.ad.creativeId"),
            PairFactory.of("ad_content_playerName", "a.media.ad.playerName"),
            PairFactory.of("ad_content_position", "a.media.ad.podPosition"),
            PairFactory.of("ad_content_id", "a.media.ad.id"),
            PairFactory.of("ad_content_pod_friendlyName", "a.media.ad.podFriendlyName"),
            PairFactory.of("ad_content_podIndex", "a.media.ad.podIndex"),
            PairFactory.of("ad_content_podSecond", "a.media.ad.podSecond"),
            PairFactory.of("ad_content_advertiser", "a.media.ad.advertiser"),
            PairFactory.of("ad_content_campaign", "a.media.ad.campaign"),
            PairFactory.of("ad_content_creative", "a.media.ad.creative"),
            PairFactory.of("ad_content_placement", "a.media.ad.placement"),
            PairFactory.of("ad_content_site_id", "a.media.ad.site")
    );

    /**
     * Raw media parameter key to output key, used when isAd is false. Several output keys here get
     * special value handling in transformValue, and a.contentType is overwritten by enrichParams
     * when enrichment runs.
     */
    public static final Map<String, String> mediaFieldMap = MapUtils2.mapOf(
            PairFactory.of("stream_format", "a.media.format"),
            PairFactory.of("content_season", "a.media.season"),
            PairFactory.of("content_airing_id", "media.airing_id"),
            PairFactory.of("media_binge_play_count", "media.video_binge_play_count"),
            PairFactory.of("content_id", "media.id"),
            PairFactory.of("content_title", "a.media.friendlyName"),
            PairFactory.of("content_type", "a.media.streamType"),
            PairFactory.of("content_duration", "a.media.length"),
            PairFactory.of("complete_episode", "media.full_episode"),
            PairFactory.of("media_video_is_mute", "media.is_mute"),
            PairFactory.of("media_content_lock_flag", "media.content_lock_flag"),
            PairFactory.of("media_orientation", "media.orientation"),
            PairFactory.of("playerName", "a.media.playerName"),
            PairFactory.of("media_video_start_source", "media.video_start_source"),
            PairFactory.of("media_page_view_type_value", "media.page_view_type"),
            PairFactory.of("startType", "media.start_type"),
            PairFactory.of("stream_type", "a.contentType"),
            PairFactory.of("content_placement", "media.placement"),
            PairFactory.of("page_name", "page_name"),
            PairFactory.of("app_build", "app_build"),
            PairFactory.of("app_name", "app_name"),
            PairFactory.of("app_version", "app_version"),
            PairFactory.of("platform_type", "platform_type"),
            PairFactory.of("live_channel_date_modified", "live_channel_date_modified"),
            PairFactory.of("live_channel_first_published", "live_channel_first_published"),
            PairFactory.of("content_asset_title", "media.asset_title"),
            PairFactory.of("content_date_modified", "media.date_modified"),
            PairFactory.of("content_first_published", "media.first_published"),
            PairFactory.of("content_tags", "media.tags"),
            PairFactory.of("content_topic", "media.topic"),
            PairFactory.of("content_topic_segment", "media.topic_segment"),
            PairFactory.of("content_view_type", "media.view_type"),
            PairFactory.of("site", "site"),
            PairFactory.of("content_object_type", "media.object_type"),
            PairFactory.of("content_hic_category", "media.hic_category"),
            PairFactory.of("content_source", "media.source"),
            PairFactory.of("content_location", "media.location"),
            PairFactory.of("content_reporter", "media.reporter"),
            PairFactory.of("content_time_of_day", "time_of_day"),
            PairFactory.of("content_is_breaking", "breaking_news"),
            PairFactory.of("media_story_byline", "media.story_byline"),
            PairFactory.of("media_story_id", "media.story_id"),
            PairFactory.of("media_story_reporter", "media.story_reporter"),
            PairFactory.of("editorial_ad_keywords", "editorial_ad_keywords"),
            PairFactory.of("content_affiliate", "media.affiliate_name"),
            PairFactory.of("content_module", "section3"),
            PairFactory.of("content_position", "media.position_number"),
            PairFactory.of("swid", "swid"),
            PairFactory.of("portal", "portal"),
            PairFactory.of("a.appid", "a.appid"),
            PairFactory.of("envName", "envName"),
            PairFactory.of("experimentName", "experimentName"),
            PairFactory.of("prev_name", "prev_name"),
            PairFactory.of("orientation", "orientation"),
            PairFactory.of("recommendation_id", "recommendation_id"),
            PairFactory.of("initiating_module", "initiating_module"),
            PairFactory.of("ad_content_advertiser", "a.media.ad.advertiser"),
            PairFactory.of("ad_content_campaign", "a.media.ad.campaign"),
            PairFactory.of("ad_content_creative", "a.media.ad.creative"),
            PairFactory.of("ad_content_placement", "a.media.ad.placement"),
            PairFactory.of("ad_content_site_id", "a.media.ad.site"),
            PairFactory.of("content_show", "a.media.show"),
            PairFactory.of("content_episode", "a.media.episode"),
            PairFactory.of("content_asset_id", "a.media.asset"),
            PairFactory.of("content_genre", "a.media.genre"),
            PairFactory.of("content_first_air_date", "a.media.airDate"),
            PairFactory.of("content_digital_date", "a.media.digitalDate"),
            PairFactory.of("content_rating", "a.media.rating"),
            PairFactory.of("content_originator", "a.media.originator"),
            PairFactory.of("content_network", "a.media.network"),
            PairFactory.of("content_show_type", "a.media.type"),
            PairFactory.of("content_mvpd", "a.media.pass.mvpd"),
            PairFactory.of("content_authorized", "a.media.pass.auth"),
            PairFactory.of("content_daypart", "a.media.dayPart"),
            PairFactory.of("content_show", "a.media.show"),
            PairFactory.of("content_feed", "a.media.feed")
    );

    /**
     * Only keys named in the chosen table are copied, and only when the raw value is non-null, so
     * a raw map holding no known keys yields an empty map, plus enrichment keys if enrich is true.
     */
    public static Map<String, Object> transformParams(Map<String, Object> rawParams, boolean isAd, boolean enrich) {
        Map<String, String> fieldMap = isAd ? adFieldMap : mediaFieldMap;
        // LinkedHashMap keeps output keys in the order the table is iterated, followed by any keys
        // enrichParams adds.
        Map<String, Object> result = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
            String rawKey = entry.getKey();
            String mappedKey = entry.getValue();
            Object value = rawParams.get(rawKey);
            if (value != null) {
                result.put(mappedKey, transformValue(mappedKey, value, rawParams));
            }
        }

       // Enrichment runs after the mapping loop, so its puts replace same-named mapped keys; for
       // example a raw stream_type mapped to a.contentType is replaced by the resolveContentType
       // result.
       if (enrich) {
           enrichParams(rawParams, result);
       }

       return result;
    }

    /**
     * Checks are tried in a fixed order: placeholder values first, then full_episode, duration,
     * date fields and start_type; a value matching none of them is returned as given.
     */
    public static Object transformValue(String key, Object value, Map<String, Object> rawParams) {
        Object defaultStr = "N/A";
        // handle null values
        if (ObjectEquality.areEqual(value, "*null") || ObjectEquality.areEqual(value, "NA") || ObjectEquality.areEqual(value, "")) {
            // Placeholder values "*null", "NA" and "" become "none", except for media.view_type,
            // which gets "N/A".
            return ObjectEquality.areEqual(key, "media.view_type") ? defaultStr : "none";
        }

        // handle full_episode field
        if (ObjectEquality.areEqual(key, "media.full_episode")) {
            // Only the strings "0"/"0.0" and "1"/"1.0" are rewritten; any other full_episode value
            // falls through the remaining checks and is returned unchanged.
            if (ObjectEquality.areEqual(value, "0") || ObjectEquality.areEqual(value, "0.0")) {
                return "false";
            } else if (ObjectEquality.areEqual(value, "1") || ObjectEquality.areEqual(value, "1.0")) {
                return "true";
            }
        }

        // handle duration field
        if (ObjectEquality.areEqual(key,"a.media.length")) {
            // Converts milliseconds to whole seconds, or substitutes a day's length for a zero
            // duration on a live stream, so the result may be an Integer or a Long.
            Object defaultVaue = MediaParams.liveDurationOrDefault(value, rawParams);
            return (defaultVaue);
        }

        // handle date fields
        if (isDateField(key)) {
            // Dates go through toString, so non-string values are trimmed as their text form.
            String text = value.toString();
            return trimIsoDate(text);
        }

        // handle start_type
        if (ObjectEquality.areEqual(key, "media.start_type")) {
            // Start type is resolved against other raw keys (page_name, is_swipe_start,
            // is_deep_link_entry), not just its own value.
            return MediaParams.resolveStartType(value, rawParams);
        }

        return value;
    }

    /**
     * Compares against the output key names, so it must be given the mapped key, not the raw one.
     */
    public static boolean isDateField(String key) {
        return ObjectEquality.areEqual(key, "live_channel_date_modified")
                || ObjectEquality.areEqual(key, "live_channel_first_published")
                || ObjectEquality.areEqual(key, "media.date_modified")
                || ObjectEquality.areEqual(key, "media.first_published")
                || ObjectEquality.areEqual(key,"a.media.airDate")
                || ObjectEquality.areEqual(key,"a.media.digitalDate")
                ;
    }

    public static String trimIsoDate(String value) {
        // Swaps the "T" separator for a space; for example "01T12:30:00Z" becomes "01 12:30:00Z"
        // before the cut below.
        String replaced = StringUtils2.replace(value, "T", " ", false, 4, null);
        // Everything from the first "Z" onward is removed, so "01 12:30:00Z" ends as "01
        // 12:30:00"; text with no "Z" is returned after the replacement only.
        int index = StringUtils.indexOf(replaced, "Z", 0, false, 6, null);
        return index == -1 ? replaced : replaced.substring(0, index);
    }

    /**
     * Mutates and returns the same transformedParams map; keys already present with the same names
     * are overwritten.
     */
    public static Map<String, Object> enrichParams(Map<String, Object> rawParams, Map<String, Object> transformedParams) {

        // Falls back to the device default locale's language code when no raw language is
        // supplied.
        transformedParams.put("media.content_language", rawParams.get("language") != null ? rawParams.get("language") : Locale.getDefault().getLanguage());
        transformedParams.put("client_time",System.currentTimeMillis());

        Object adPers = rawParams.get("ads_personalization");
        boolean result;
        String str2;
        // A present, non-blank ads_personalization value is passed through as its string; null,
        // missing or blank values all become "Y".
        if (adPers != null) {
            String str1 = adPers.toString();
            if (!StringUtils.isBlank(str1)) {
                result = false;
            } else {
                result = true;
            }
            str1 = result == false ? str1 : null;
            str2 = str1 == null ? "Y" : str1;
        }

        else {
            str2 = "Y";
        }
        transformedParams.put("ads_personalization", str2);

        Object mpb = rawParams.get("media_persisted_playback");

        String str3;

        // A missing media_persisted_playback leaves an empty string, which compares as false
        // below.
        if (mpb != null) {
            if ((str3 = mpb.toString()) == null) {
                str3 = "";
            }
        }
        else {
            str3 = "";
        }
        // Only the exact text "true" yields true; "TRUE" or a Boolean rendered to a different
        // string would yield false.
        boolean result2 = ObjectEquality.areEqual(str3, "true");
        transformedParams.put("media.persisted_playback", result2);

        Object pageName = rawParams.get("page_name");
        // Page name is compared lowercased but the original value is stored, so "Home" is written
        // as "Home"; any other page, or none, gives "interior".
        transformedParams.put
        ("section",
                        pageName != null && ObjectEquality.areEqual(pageName.toString().toLowerCase(Locale.getDefault()), "home") ? pageName : "interior");

        Object streamType = rawParams.get("stream_type");

        // "live_epg" only when stream_type lowercases to exactly "live"; anything else, including
        // a missing value, gives "tile_group".
        transformedParams.put
        ("section2",
        streamType != null && ObjectEquality.areEqual(streamType.toString().toLowerCase(Locale.getDefault()), "live") ? "live_epg" : "tile_group");

        Object streamType2 = rawParams.get("stream_type");


        String streamType2Str = streamType2 != null ? streamType2.toString() : null;
        Object pageName2 = rawParams.get("page_name");
        String pageNameStr = pageName2 != null ? pageName2.toString() : null;
        // Reads stream_type and page_name again as strings so resolveContentType gets null rather
        // than a missing-key lookup.
        String resolvedContentType = resolveContentType(streamType2Str, pageNameStr);

        transformedParams.put("a.contentType", resolvedContentType);


        return transformedParams;
    }

    /**
     * A page name of "verts" wins over any stream type; for example ("Podcast", "verts") gives
     * "verts", while ("Podcast", "home") gives "podcast".
     */
    public static String resolveContentType(String streamType1, String pageName) {
        if (ObjectEquality.areEqual(pageName, "verts")) {
            return "verts";
        }
        else {
            // No stream type at all is treated as on-demand.
            if (streamType1 == null) {
                return "vod";
            }
            if (ObjectEquality.areEqual(streamType1,"OnDemand")) {
                return "vod";
            }

            if (ObjectEquality.areEqual(streamType1,"Podcast")) {
                return "podcast";
            }

            // Checked after the exact OnDemand and Podcast matches, so those two never reach the
            // live test.
            if (StringUtils2.matches(streamType1, "live", true)) {
                return "live";
            }

        }

        // Any unrecognized stream type falls back to "vod".
        return "vod";  // Default return if no conditions are satisfied
    }




    /**
     * Chapter uses the same content-type rules as enrichParams, so a "verts" page name sets
     * chapter to "verts" regardless of stream type.
     */
    public static HashMap<String, Object> createMetadata(MediaContent mediaContent, String pageName) {


        String chapter = resolveContentType(mediaContent.getStreamType(), pageName);
        String databaseName = mediaContent.getContentId();
        String mediaName = mediaContent.getName();
        // May be null when the content type is neither "Audio" nor "Video".
        com.adobe.marketing.mobile.e.b mediaType2 = mapContentType(mediaContent);
        Long duration2 = mediaContent.getDuration();
        // Duration is stored in milliseconds on MediaContent; for example 90500 becomes 90.5
        // seconds, and a missing duration becomes 0.0.
        double durationInSeconds = duration2 != null ? millisToSeconds(duration2.longValue()) : 0.0;
        HashMap<String, Object> contentMetadata = ContentMetadataFactory.create(databaseName, mediaName, chapter, mediaType2, durationInSeconds);

        return  contentMetadata;

    }

    /**
     * Accepts numbers or numeric strings in milliseconds; unparseable strings and other types
     * count as 0, and the result is rounded to whole seconds, so 120000 gives 120.
     */
    public static int toSeconds(Object value) {
        Double v;
        if (value instanceof Number) {
            v = Double.valueOf(((Number) value).doubleValue());
        } else {
            v = value instanceof String ? DoubleParser.toDoubleOrNull((String) value) : null;
        }
        return NumberRounding.roundToInt((v != null ? v.doubleValue() : 0.0d) / 1000.0d);
    }

    public static double millisToSeconds(long millis) {
        return millis / 1000.0d;
    }

    /**
     * A zero result on a live stream becomes 86400 seconds, for example value "0" with stream_type
     * "live"; a zero on a non-live or unknown stream stays 0.
     */
    public static Object liveDurationOrDefault(Object value, Map<String, Object> rawParams) {
        int seconds = toSeconds(value);
        if (seconds == 0) {
            // isLiveStream can return null, so comparing against Boolean.TRUE treats a missing
            // stream_type as not live.
            boolean isLiveStream = ObjectEquality.areEqual(isLiveStream(rawParams), Boolean.TRUE);
            if (isLiveStream == true) {
                return (long) 86400;
            }
        }
        return seconds;
    }

    /**
     * Returns null rather than false when stream_type is absent, letting callers tell "unknown"
     * from "not live".
     */
    public static Boolean isLiveStream(Map<String, Object> rawParams) {
        Object streamType = rawParams.get("stream_type");
        if (streamType != null) {
            return StringUtils2.matches(streamType.toString(), "live", true);
        }
        return null;
    }

    /**
     * Only the verts page rewrites AUTOSTART and MANUAL, while PLAYLIST_TAP becomes MANUAL on any
     * page; every other combination returns startType unchanged.
     */
    public static Object resolveStartType(Object startType, Map<String, Object> rawParams) {
        Object pageName2 = rawParams.get("page_name");
        String pageName = pageName2 != null ? pageName2.toString() : null;
        Object swipRaw = rawParams.get("is_swipe_start");
        String swipStr = swipRaw != null ? swipRaw.toString() : null;
        // Boolean.parseBoolean yields false for null and accepts "true" in any letter case, so
        // missing flags count as false.
        boolean isSwipeStart = Boolean.parseBoolean(swipStr);
        Object deepRaw = rawParams.get("is_deep_link_entry");
        String deepStr = deepRaw != null ? deepRaw.toString() : null;
        boolean isDeepLinkEntry = Boolean.parseBoolean(deepStr);
        boolean result1;
        boolean result2;
        boolean result5;
        result1 = ObjectEquality.areEqual(pageName,"verts");
        result2 = ObjectEquality.areEqual(startType,StartType.AUTOSTART.getType());
        if (result1 == true) {
            if (result2 == true) {
                if (isSwipeStart == true) {
                    return StartType.MANUAL_SWIPE.getType();
                }
            }
        }

        // Verts AUTOSTART without a swipe but entered via deep link becomes MANUAL; without a deep
        // link it falls through and stays AUTOSTART.
        result1 = ObjectEquality.areEqual(pageName,"verts");
        result2 = ObjectEquality.areEqual(startType,StartType.AUTOSTART.getType());
        if (result1 == true) {
            if (result2 == true) {
                if (isSwipeStart == false) {
                    if (isDeepLinkEntry == true) {
                        return
                                StartType.MANUAL.getType();
                    }
                }
            }
        }

        // For MANUAL starts on verts, a swipe gives MANUAL_SWIPE and anything else gives
        // CONTINUOUS, so MANUAL never survives on that page.
        result1 = ObjectEquality.areEqual(pageName,"verts");
        result2 = ObjectEquality.areEqual(startType,StartType.MANUAL.getType());
        if (result1 == true) {
            if (result2 == true) {
                if (isSwipeStart == true) {
                    return StartType.MANUAL_SWIPE.getType();
                }
            }
        }

        result1 = ObjectEquality.areEqual(pageName,"verts");
        result2 = ObjectEquality.areEqual(startType,StartType.MANUAL.getType());
        if (result1 == true) {
            if (result2 == true) {
                if (isSwipeStart == false) {
                    return StartType.CONTINUOUS.getType();
                }
            }
        }

        // Checked last, after the verts rules, and applies regardless of page name.
        result5 = ObjectEquality.areEqual(startType,StartType.PLAYLIST_TAP.getType());
        if (result5 == true) {
            return StartType.MANUAL.getType();
        }

        return startType;
    }

    /**
     * Only events named exactly "Play" can be replays.
     */
    public static boolean isReplay(MediaEvent event) {
        if (!ObjectEquality.areEqual(event.getEventName(), "Play")) {
            return false;
        }

        Options options = event.getOptions();
        // A missing "replay" attribute parses as false, as do events without options.
        return options != null && Boolean.parseBoolean(options.getCustomAttributes().get("replay"));
    }

    /**
     * Matches the content type text exactly, so "audio" in lower case gives null.
     */
    public static com.adobe.marketing.mobile.e.b mapContentType(MediaContent content) {
        String type = content.getContentType();
        if (ObjectEquality.areEqual(type,"Audio")) {
            return com.adobe.marketing.mobile.e.b.Audio;
        }
        if (ObjectEquality.areEqual(type,"Video")) {
            return com.adobe.marketing.mobile.e.b.Video;
        }
        // Callers such as createMetadata pass this null on unchanged for unrecognized types.
        return null;
    }

}
