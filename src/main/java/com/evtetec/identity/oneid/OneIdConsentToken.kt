package com.evtetec.identity.oneid

import com.squareup.moshi.JsonClass

/**
 * The signed-in or anonymous guest's consent token, as the consent manager sends it.
 */
@JsonClass(generateAdapter = true)
data class OneIdConsentToken(
    val identityId: String,
    val identityIdType: String,
    val token: String,
)
