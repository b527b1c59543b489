/*
 * A response code and an optional error message; both have defaults, so an empty object is valid.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetPodsQos @JvmOverloads constructor(
    val responseCode: Int = 0,
    val errorMessage: String? = null
)
