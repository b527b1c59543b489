/*
 * Holds the loaded configuration: named web services and named features, both empty maps by
 * default.
 */
package com.evtetec.media.player.configuration.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    val webServices: Map<String, WebService> = mapOf(),
    val features: Map<String, Feature> = mapOf()
)
