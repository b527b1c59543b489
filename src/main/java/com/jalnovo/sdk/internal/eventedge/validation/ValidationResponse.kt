package com.jalnovo.sdk.internal.eventedge.validation

/**
 * A response of validation.
 *
 * @property body The body of the response.
 * @property statusCode The status code of the response.
 *
 */
data class ValidationResponse(
    /**
     * The body of the response.
     */
    val body: String,
    /**
     * The status code of the response.
     */
    val statusCode: Int
)
