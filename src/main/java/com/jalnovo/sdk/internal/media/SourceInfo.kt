/*
 * Groups a priority, defaulting to 0, with three optional UrlInfo entries that default to null.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class SourceInfo @JvmOverloads constructor(
    val priority: Int = 0,
    val slide: UrlInfo? = null,
    val complete: UrlInfo? = null,
    val insertion: UrlInfo? = null
)
