package unnamed

/** A media item's ad tag: its parameters and targeting parameters. Written from `PlaybackInfoLoader`. */
data class AdTagConfig(
    val parameters: Map<String, Any?>?,
    val targetingParameters: Map<String, Any?>?,
)

/** A media item's channel, by name. Written from `PlaybackInfoLoader`. */
data class ChannelInfo(val name: String?)
