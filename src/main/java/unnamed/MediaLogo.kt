package unnamed

/** The logo shown with a media item. */
data class MediaLogo(
    val url: String?,
)
