/*
 * An editorial label paired with a millisecond offset; neither field has a default.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Editorial(
    val label: String,
    val offsetMillis: Long
)
