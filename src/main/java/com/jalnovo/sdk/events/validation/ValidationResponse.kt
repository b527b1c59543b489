/*
 * Holds a validation reply's body text and its status code.
 */
package com.jalnovo.sdk.events.validation

data class ValidationResponse(
    private val body: String,
    private val statusCode: Int
)
