/*
 * Holds an error's code and description, both optional and nullable.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ErrorData(
    val code: String?,
    val description: String?
)
