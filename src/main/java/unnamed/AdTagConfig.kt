package unnamed

/**
 * A media item's ad tag: its parameters and targeting parameters (the feed's base and custom
 * maps), ad unit id (`iu`), description url, ad unit and affiliate station code. Written from
 * `PlaybackInfoLoader` and `MediaItemConverter` (its `AdTagData`).
 */
data class AdTagConfig @JvmOverloads constructor(
    val parameters: Map<String, Any?>?,
    val targetingParameters: Map<String, Any?>?,
    val iu: String? = null,
    val descriptionUrl: String? = null,
    val adUnit: String? = null,
    val affiliateStationCode: String? = null,
)

/** A media item's channel (the feed's network): its id, kind and name. Written from `PlaybackInfoLoader` and `MediaItemConverter`. */
data class ChannelInfo(val id: String?, val type: ContentType3, val name: String?)

/** A channel's kind: a linear channel or an event. */
enum class ContentType3 {
    LINEAR,
    EVENT,
}
