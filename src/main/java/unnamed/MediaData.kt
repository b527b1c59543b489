/*
 * Describes media to play: a required content locator, an optional fallback, a stream type
 * defaulting to VOD, and optional identifiers.
 */
package unnamed

data class MediaData(
  val contentLocator: SourceLocation,
  val fallbackContent: SourceLocation? = null,
  val id: String? = null,
  val streamType: StreamType = StreamType.VOD,
  val network: String? = null,
  val affiliate: String? = null,
  val locale: String? = null,
  val location: android.location.Location? = null
)
