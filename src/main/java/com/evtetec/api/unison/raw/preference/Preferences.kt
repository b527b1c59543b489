/*
 * Wraps a nullable list of Preference objects under the key preference.
 */
package com.evtetec.api.unison.raw.preference

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Preferences(val preference: List<Preference>?)
