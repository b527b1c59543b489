package unnamed

/**
 * Attributes used for configuring media playback.
 *
 * | Property | Description |
 * |----------|-------------|
 * | [attributes] | Attributes to be applied to this model. |
 * | [playerLocation] | The location of the player that may house the playback model. |
 * | [startBehavior] | The start behavior of the playback model. |
 */
data class MediaPlaybackAttributes(
  val playerLocation: String = "Unknown",
  val startBehavior: PlaybackOption = PlaybackOption.PlaybackStart(),
  val attributes: List<Any> = emptyList(),
  val shieldContext: String? = null,
  val startType: StartType = StartType.AUTOSTART,
  val recommendationId: String? = null,
)
