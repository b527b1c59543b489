package com.evtetec.api.unison.raw

import unnamed.JsonClass

/** The locations the location API found for a query; none when the answer leaves them out. */
@JsonClass(generateAdapter = true)
data class Locations(
    val locations: List<LocationResponse> = emptyList()
)
