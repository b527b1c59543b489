package com.evtetec.api.unison.entity.layout

import unnamed.JsonClass

/**
 * The body the entity layout endpoint answers with.
 */
@JsonClass(generateAdapter = true)
data class EntityLayoutResponse(val layout: EntityLayout)
