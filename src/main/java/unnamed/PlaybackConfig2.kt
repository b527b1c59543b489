package unnamed

/**
 * Provides the necessary configuration for playing back content.
 *
 * @property contentType The content type that should be used for playing content.
 * @property keySystem The key system that should be used for playing protected content.
 * @property licenseUrl The license URL that should be used for playing protected content.
 */
public data class PlaybackConfig2 internal constructor(
  val contentType: StreamProtocol,
  val keySystem: KeySystem? = null,
  val licenseUrl: String? = null
) {
  /**
   * Prints the name PlaybackConfig instead of the data class default, which would use
   * PlaybackConfig2.
   */
  override fun toString(): String =
    "PlaybackConfig(contentType=$contentType, keySystem=$keySystem, licenseUrl=$licenseUrl)"
}
