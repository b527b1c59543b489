/*
 * Quality record for an ad session request, with an optional id, response code, slug flag and
 * error message.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdSessionQos(
    val id: String? = null,
    val responseCode: Int = 0,
    val hasSlugs: Boolean? = null,
    val errorMessage: String? = null)
