/*
 * Pairs an optional error code with a description; ErrorReasonJsonAdapter handles its JSON.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorReason (
    val code: String?,
    val description: String?
)
