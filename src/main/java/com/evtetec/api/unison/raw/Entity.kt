package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * A reference to an entity of the content API (a topic, a show, ...): its id and type.
 */
@JsonClass(generateAdapter = true)
data class Entity(
    val id: String,
    val type: String
)
