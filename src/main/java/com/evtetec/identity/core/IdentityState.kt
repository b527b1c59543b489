/*
 * Pairs a profile of any IdentityCoreProfile subtype with an IdentityEvent, and Moshi generates
 * its JSON adapter.
 */
package com.evtetec.identity.core

import unnamed.IdentityCoreProfile
import unnamed.IdentityEvent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityState<T : IdentityCoreProfile>(val profile: T, val event: IdentityEvent)
