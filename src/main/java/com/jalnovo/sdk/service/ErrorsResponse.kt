package com.jalnovo.sdk.service

/**
 * A response body that lists error reasons.
 */
interface ErrorsResponse {
    val errors: List<ErrorReason>
}
