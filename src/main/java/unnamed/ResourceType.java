package unnamed;

import kotlin.enums.EnumEntries;

/**
 * The JsonName values are the wire names, so constants may be renamed without changing parsing.
 */
public enum ResourceType {
    @JsonName(name = "issue")
    ISSUE,
    @JsonName(name = "character")
    CHARACTER,
    @JsonName(name = "series")
    SERIES,
    @JsonName(name = "creator")
    CREATOR,
    /**
     * Wire names differ in style from the constants: camel case here, one word for liveblog,
     * hyphenated for live-activity.
     */
    @JsonName(name = "readingList")
    READING_LIST,
    @JsonName(name = "interest")
    INTEREST,
    @JsonName(name = "topic")
    TOPIC,
    @JsonName(name = "location")
    LOCATION,
    @JsonName(name = "article")
    ARTICLE,
    @JsonName(name = "photo")
    PHOTO,
    @JsonName(name = "gallery")
    GALLERY,
    @JsonName(name = "video")
    VIDEO,
    @JsonName(name = "liveblog")
    LIVE_BLOG,
    @JsonName(name = "election")
    ELECTION,
    @JsonName(name = "live-activity")
    LIVE_ACTIVITY;

    /**
     * Built once in declaration order; reordering constants changes entry order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
