/*
 * Names one image crop with its URL and optional size.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCrop(
    val name: String? = null,
    val url: String? = null,
    val size: MediaImageSize? = null,
)
