package unnamed

/**
 * Only contentLocator is required; streamType defaults to VOD, the rest to null.
 */
data class MediaData(
  val contentLocator: ContentLocator,
  val fallbackContent: ContentLocator? = null,
  val id: String? = null,
  val streamType: StreamType = StreamType.VOD,
  val network: String? = null,
  val affiliate: String? = null,
  val locale: String? = null,
  val location: MediaLocation? = null
)
