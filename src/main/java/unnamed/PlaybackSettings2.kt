package unnamed

/**
 * The user's consent per category group as the consent SDK reports it, with the SDK's consent
 * script for web views (null when it has none).
 */
data class PlaybackSettings2(
    val strictlyNecessary: ConsentStatus,
    val performance: ConsentStatus,
    val functional: ConsentStatus,
    val targeting: ConsentStatus,
    val socialMedia: ConsentStatus,
    val consentJavascript: String?,
)
