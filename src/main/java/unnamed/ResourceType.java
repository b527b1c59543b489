package unnamed;

import com.squareup.moshi.Json;
import kotlin.enums.EnumEntries;

/**
 * The @Json names are the wire names, so constants may be renamed without changing parsing.
 */
public enum ResourceType {
    @Json(name = "issue")
    ISSUE,
    @Json(name = "character")
    CHARACTER,
    @Json(name = "series")
    SERIES,
    @Json(name = "creator")
    CREATOR,
    /**
     * Wire names differ in style from the constants: camel case here, one word for liveblog,
     * hyphenated for live-activity.
     */
    @Json(name = "readingList")
    READING_LIST,
    @Json(name = "interest")
    INTEREST,
    @Json(name = "topic")
    TOPIC,
    @Json(name = "location")
    LOCATION,
    @Json(name = "article")
    ARTICLE,
    @Json(name = "photo")
    PHOTO,
    @Json(name = "gallery")
    GALLERY,
    @Json(name = "video")
    VIDEO,
    @Json(name = "liveblog")
    LIVE_BLOG,
    @Json(name = "election")
    ELECTION,
    @Json(name = "live-activity")
    LIVE_ACTIVITY;

    /**
     * Built once in declaration order; reordering constants changes entry order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** The wire name (the constant's @Json name), as the follow API's type parameter takes it. */
    public final String getStringValue() {
        try {
            return ResourceType.class.getField(name()).getAnnotation(Json.class).name();
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
