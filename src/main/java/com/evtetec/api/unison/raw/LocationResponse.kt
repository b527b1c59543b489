/*
 * Holds four required strings: city, stateAbbrev, stateFull and zipcode.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    val city: String,
    val stateAbbrev: String,
    val stateFull: String,
    val zipcode: String
)
