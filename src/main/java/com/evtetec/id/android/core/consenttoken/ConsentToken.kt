package com.evtetec.id.android.core.consenttoken

import androidx.annotation.Keep

/**
 * The consent-management token of a guest: the identity it belongs to and the token itself.
 */
@Keep
data class ConsentToken(
    val id: String,
    val idType: String,
    val oneTrustToken: String,
)
