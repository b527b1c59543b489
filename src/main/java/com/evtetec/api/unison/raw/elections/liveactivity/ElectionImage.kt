package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonModel

/**
 * A raw model representing election images.
 *
 * @param name The name of the image.
 * @param url The URL to the image.
 * @param fallbackIcon Optional fallback icon name.
 */
@JsonModel(generateAdapter = true)
data class ElectionImage(
    val name: String,
    val url: String,
    val fallbackIcon: String?,
)
