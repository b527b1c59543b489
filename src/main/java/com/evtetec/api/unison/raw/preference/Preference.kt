package com.evtetec.api.unison.raw.preference

import unnamed.JsonClass
import unnamed.ResourceType

/**
 * A preference the user saved (a followed topic, a location, ...): its id and resource type.
 */
@JsonClass(generateAdapter = true)
data class Preference(
    val id: String,
    val type: ResourceType
)
