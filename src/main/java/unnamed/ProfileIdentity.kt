package unnamed

/**
 * The identity the consent SDK keeps a profile under: its id, the id's type, and the bearer token
 * of a signed-in user (null for a device id).
 */
data class ProfileIdentity(
    val id: String,
    val type: String,
    val authToken: String?,
)
