/*
 * Image width and height, nullable, each defaulting to 0 when omitted.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImageSize(
    val width: Int? = 0,
    val height: Int? = 0
)
