package com.evtetec.media.player.configuration.model

import unnamed.JsonClass

/**
 * Contains properties that define a feature.
 *
 * All properties have default values.
 *
 */
@JsonClass(generateAdapter = true)
data class Feature(
    val enabled: Boolean = false,
    val endpoint: String? = null,
    val interval: Int = 0,
    val duration: Int = 0,
    val id: String? = null
)
