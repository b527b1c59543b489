/*
 * Immutable description of one thumbnail presentation; every property has a default, so any JSON
 * field may be absent.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Presentation(
    val presentationType: ThumbnailPresentationType = ThumbnailPresentationType.MAIN,
    val thumbnailCount: Long = 0,
    val offsetMilliseconds: Long = 0,
    val paths: List<String> = listOf()
)
