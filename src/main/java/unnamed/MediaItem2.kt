package unnamed

/**
 * The player's media item, as MediaItemConverter builds it from the feed's Media: its id, title,
 * duration, playback source, content type (live or on demand) and authentication types. The
 * session telemetry (SessionMappers) reads it; [resource] is the resource it is authorized for,
 * when the item names one; [channel] and [adTagConfig] are what the ads loader reads (`PlaybackInfoLoader`).
 */
data class MediaItem2(
    val id: String,
    val title: String,
    val duration: Int,
    val source: MediaSourceInfo2,
    val contentType: ContentType7,
    val authenticationTypes: List<MediaTag>,
    val resource: String? = null,
    val channel: ChannelInfo? = null,
    val adTagConfig: AdTagConfig? = null,
)

/** A media item's playback source: where it is played from and the provider that serves it. */
data class MediaSourceInfo2(
    val location: SourceLocation,
    val type: StreamProvider2,
)

/** Whether a media item is a live stream or on demand. */
enum class ContentType7 {
    LIVE,
    ON_DEMAND,
}

/** One of a media item's authentication types, as the feed names it. */
data class MediaTag(val value: String) {
    override fun toString(): String = value
}

/** Where a media item's source is: a remote URL, or a local resource. */
sealed class SourceLocation {
    data class Remote(val url: java.net.URL) : SourceLocation()

    data class Local(val resource: String) : SourceLocation()
}
