/*
 * One content entry; missing fields default to playout required and the ad service content type.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RangeReplacementOptionContent @JvmOverloads constructor(
    val playoutRequired: Boolean = true,
    val type: RangeReplacementContentType = RangeReplacementContentType.adServiceContent,
)
