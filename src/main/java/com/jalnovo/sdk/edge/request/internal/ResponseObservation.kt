/*
 * Carries a response's status, headers and request/response timestamps in milliseconds.
 */
package com.jalnovo.sdk.edge.request.internal

data class ResponseObservation(
    val code: Int,
    val headers: Map<String, String>,
    val receivedResponseAtMillis: Long,
    val sentRequestAtMillis: Long
)
