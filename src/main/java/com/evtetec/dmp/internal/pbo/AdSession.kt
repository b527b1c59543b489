/*
 * Holds an ad session id and three optional URL strings, each defaulted so a partial JSON object
 * still builds.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdSession @JvmOverloads constructor(
    val id: String = "",
    val getPodUrl: String? = null,
    val programRolloverUrl: String? = null,
    val getPauseUrl: String? = null,
)
