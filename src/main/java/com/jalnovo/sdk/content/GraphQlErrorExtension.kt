/*
 * Error extension holding just a code string, which must be present.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GraphQlErrorExtension(
    val code: String
)
