/*
 * Ad insertion settings: the mode defaults to SSAI, and the session, points and ranges are
 * optional.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Insertion @JvmOverloads constructor(
    val mode: InsertionMode = InsertionMode.SSAI,
    val adSession: AdSession? = null,
    val points: List<InsertionPoint>? = null,
    val ranges: List<RangeReplacementOption>? = null
)
