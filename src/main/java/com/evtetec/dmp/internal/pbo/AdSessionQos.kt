/*
 * Carries ad-session quality data: an optional id, a response code defaulting to 0, a slug flag
 * and error text.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdSessionQos @JvmOverloads constructor(
    val id: String? = null,
    val responseCode: Int = 0,
    val hasSlugs: Boolean? = null,
    val errorMessage: String? = null
)
