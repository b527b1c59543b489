package unnamed

/**
 * Holds an app origin and an app URL, both optional and null by default.
 */
data class ShareApplicationData(
    val appOrigin: String? = null,
    val appUrl: String? = null
)
