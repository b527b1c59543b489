package unnamed

/**
 * A logo as the app shows it: the image's URL.
 */
data class LogoImage(val url: String?)
