/*
 * Carries one outgoing call's host, encoded path, method and request id.
 */
package com.jalnovo.sdk.edge.request.internal

data class CallObservation(
    val host: String,
    val encodedPath: String,
    val method: String,
    val requestId: String
)
