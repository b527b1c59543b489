/*
 * Holds the error code and optional description from a token exchange error body; absent keys fall
 * back to the defaults.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class TokenExchangeErrorResponse(
    val error: String = "",
    val error_description: String? = null
)
