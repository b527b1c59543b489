package unnamed

/** What the session repository is set up with. */
interface SessionConfig {
    /** Stored device tokens mapped to the account name a session is created for. */
    val tokenFactory: Map<String, String>

    /** The device's account name when no stored token maps to one. */
    val fallbackToken: String

    /** Reads a session token's payload (its expiry). */
    val tokenDecoder: DtciTokenFetcher

    /** Whether a logout registers the entitlements again with the new session. */
    val publishEntitlementsOnClear: Boolean

    /** Whether the entitlements known at start are registered. */
    fun registerOnStart(): Boolean

    fun isUserLoggedIn(): Boolean
}
