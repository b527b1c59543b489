/*
 * Every Guest field is nullable with a default, so Guest() with no arguments builds an empty
 * guest, which GuestWrapper relies on. A Guest combines a Profile, lists of Entitlement and
 * Marketing entries, and the Token it is signed in with.
 */
package com.evtetec.id.android.core.guest

import androidx.annotation.Keep
import com.evtetec.id.android.core.token.Token

/**
 * A guest as the orchestration service returns it, with the token it is signed in with.
 */
@Keep
data class Guest(
    val profile: Profile? = null,
    val token: Token? = null,
    val s2: String? = null,
    val etag: String? = null,
    val entitlements: List<Entitlement>? = null,
    val marketing: List<Marketing>? = null,
)

@Keep
data class Profile(
    val swid: String? = null,
    val username: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val region: String? = null,
    val countryCodeDetected: String? = null,
    val ageBand: String? = null,
)

@Keep
data class Entitlement(
    val digitalAssetSourceName: String? = null,
    val productId: Long? = null,
)

/**
 * Unlike the other fields, subscribed is not nullable and defaults to false.
 */
@Keep
data class Marketing(
    val code: String? = null,
    val status: String? = null,
    val subscribed: Boolean = false,
    val textID: String? = null,
)
