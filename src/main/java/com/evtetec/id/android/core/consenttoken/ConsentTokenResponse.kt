/*
 * Converts the service's nullable consent payload into a ConsentToken.
 */
package com.evtetec.id.android.core.consenttoken

import androidx.annotation.Keep

/**
 * The orchestration service's consent token payload.
 */
@Keep
data class ConsentTokenResponse(
    val identityId: String?,
    val identityIdType: String?,
    val token: String?,
) {
    /**
     * Each null field becomes an empty string rather than failing the conversion.
     */
    internal fun toConsentToken() = ConsentToken(identityId.orEmpty(), identityIdType.orEmpty(), token.orEmpty())
}
