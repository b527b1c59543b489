/*
 * Immutable holder for optional authentication level, provider, identity and user info.
 */
package unnamed

data class AuthorizationPayload(
	val authenticationType: AccessLevel? = null,
	val authenticatedProvider: AuthProvider? = null,
	val authenticatedIdentity: String? = null,
	val userInfo: Map<*, *>? = null,
)
