/*
 * Defines one constant, a read-only set of eleven error code strings; as a Set, lookups match
 * exactly and are case-sensitive.
 */
package com.evtetec.id.android.core.token

internal val ERRORS_REQUIRING_LOGOUT = setOf(
    "invalid_client", "invalid_grant",
    "unauthorized_client", "unsupported_grant_type",
    "invalid_scope", "access_denied",
    "expired_token", "jwt.invalid",
    "token-request.invalid", "client_not_found",
    "authorization_invalid_or_expired_token"
)
