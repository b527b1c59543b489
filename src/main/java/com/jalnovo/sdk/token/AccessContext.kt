package com.jalnovo.sdk.token

import org.joda.time.DateTime

/**
 * An access token with its type, when it was issued and expires, the refresh token that renews it,
 * and the region of the service that issued it.
 */
data class AccessContext(
    val accessToken: String,
    val tokenType: String?,
    val generatedOn: DateTime,
    val expiration: DateTime?,
    val refreshToken: String?,
    val region: String?
)
