/*
 * Profile with swid, a login flag, email, token, entitlements, user name, a United States flag and
 * marketing items. Only swid has no default, so missing keys fall back to the defaults shown. It
 * implements IdentityCoreProfile, so it can serve as IdentityState's profile type.
 */
package com.evtetec.identity.oneid

import unnamed.IdentityCoreProfile
import unnamed.MarketingItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneIdProfile(
    val swid: String,
    val loggedIn: Boolean = false,
    val email: String = "",
    val token: String = "",
    val entitlements: List<OneIdEntitlement> = emptyList(),
    val userName: String? = null,
    val fromUnitedStates: Boolean = false,
    val marketingItems: List<MarketingItem> = emptyList()
) : IdentityCoreProfile
