package com.evtetec.media.player.configuration.model

import unnamed.JsonClass
import unnamed.JsonName

/**
 * Contains properties to define a web service
 *
 */
@JsonClass(generateAdapter = true)
data class WebService(
    @JsonName(name = "serviceUrl") val endpoint: String? = null,
    val apiKey: String? = null
) {
}
