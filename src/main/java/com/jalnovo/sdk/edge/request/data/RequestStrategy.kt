/*
 * Optional retry policy and timeout in seconds, both defaulting to null.
 */
package com.jalnovo.sdk.edge.request.data

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RequestStrategy(
    val retryPolicy: RetryPolicy? = null,
    val timeoutSeconds: Int? = null,
)
