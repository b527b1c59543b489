/*
 * Pairs an image name with its optional list of crops.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImage(
    val name: String? = null,
    val crops: List<MediaCrop>? = null,
)
