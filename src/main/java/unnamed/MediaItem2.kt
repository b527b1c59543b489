package unnamed

/**
 * The player's media item, as MediaItemConverter builds it from the feed's Media: its id, title,
 * duration, language, playback source (and fallback), media type and form, content type (live or
 * on demand), authentication types, description, rights, channel, images, text tracks, tracking
 * by provider, ad tag and schedule. The session telemetry (SessionMappers) reads it; [resource] is
 * the resource it is authorized for, when the item names one; [channel] and [adTagConfig] are what
 * the ads loader reads (`PlaybackInfoLoader`). Defaults are the converter's fallbacks.
 */
data class MediaItem2 @JvmOverloads constructor(
    val id: String,
    val title: String,
    val duration: Int,
    val language: String = "en",
    val source: MediaSourceInfo2,
    val fallbackSource: MediaSourceInfo2? = null,
    val type: MediaKind = MediaKind.VIDEO,
    val formKind: MediaFormKind = MediaFormKind.LONG_FORM,
    val contentType: ContentType7,
    val authenticationTypes: List<MediaTag>,
    val description: String? = null,
    val rights: MediaItemRights = if (contentType == ContentType7.LIVE) MediaItemRights.Live else MediaItemRights.OnDemand,
    val channel: ChannelInfo? = null,
    val images: List<MediaItemImage> = emptyList(),
    val textTracks: List<TextTrackInfo> = emptyList(),
    val tracking: Map<TrackingProvider, Any?> = emptyMap(),
    val adTagConfig: AdTagConfig? = null,
    val schedule: ScheduleInfo? = null,
    val resource: String? = null,
    val extras: Map<String, Any?> = emptyMap(),
    val isLocationRequired: Boolean = false,
    val index: Int = 0,
)

/** A media item's media type (the feed's type: audio and podcasts are audio); also the ad session's media kind. */
enum class MediaKind {
    VIDEO,
    AUDIO,
}

/** Whether a media item is long or short form (the feed's entity type). */
enum class MediaFormKind {
    LONG_FORM,
    SHORT_FORM,
}

/** What a media item may be played as: live, or on demand. */
sealed class MediaItemRights {
    object Live : MediaItemRights()

    object OnDemand : MediaItemRights()
}

/** A side-loaded text track of a media item: its name, language, where it is and its MIME type. */
data class TextTrackInfo(
    val name: String,
    val language: String,
    val uri: String,
    val mimeType: String,
)

/** One crop of a media item's image: its name, url and size in pixels. */
data class MediaCropParams(
    val name: String?,
    val url: String,
    val size: Size2,
)

/** A width and height in pixels. */
data class Size2(val width: Int, val height: Int)

/** A media item's schedule: the slot on now and the next one. */
data class ScheduleInfo(
    val slot: ScheduleSlotInfo,
    val next: ScheduleSlotInfo,
)

/** One slot of a schedule: its id, start and end. */
data class ScheduleSlotInfo(
    val slotId: String?,
    val start: java.util.Date?,
    val end: java.util.Date?,
)

/**
 * A media item's playback source: where it is played from, the provider that serves it and the
 * authentication types it takes.
 */
data class MediaSourceInfo2(
    val location: SourceLocation,
    val type: StreamProvider2,
    val authenticationTypes: List<MediaTag> = emptyList(),
)

/** Whether a media item is a live stream or on demand. */
enum class ContentType7 {
    LIVE,
    ON_DEMAND,
}

/** One of a media item's authentication types, as the feed names it. */
data class MediaTag(val value: String) {
    override fun toString(): String = value

    companion object {
        fun of(value: String): MediaTag = MediaTag(value)
    }
}

/** Where a media item's source is: a remote URL, or a local resource. */
sealed class SourceLocation {
    data class Remote(val url: java.net.URL) : SourceLocation()

    data class Local(val resource: String) : SourceLocation()
}
