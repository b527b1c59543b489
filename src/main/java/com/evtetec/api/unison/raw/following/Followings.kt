/*
 * Holds a nullable list of Preference items, read from and written to JSON under the key items.
 */
package com.evtetec.api.unison.raw.following

import com.evtetec.api.unison.raw.preference.Preference
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Followings(
    val items: List<Preference>?
)
