package unnamed

/**
 * The status a media item's stream provider gives its playback session request
 * (`PlaybackMappers.toStatus`, for `ManifestFetcher.fetch`); its text is the provider's name.
 */
sealed class StreamStatus(private val name: String) {
    final override fun toString(): String = name

    object NoneStatus : StreamStatus("NONE")
    object DssStatus : StreamStatus("DSS")
    object ImaStatus : StreamStatus("IMASESSION")
    object ShieldStatus : StreamStatus("SHIELD")
    object PboStatus : StreamStatus("PBO")

    /** A provider the player core does not know, by the name the item gives it. */
    data class CustomStatus(val value: String) : StreamStatus(value)
}
