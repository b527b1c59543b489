package unnamed

/** The logo shown on a media item, by its image URL. */
data class MediaLogo(val url: String?)
