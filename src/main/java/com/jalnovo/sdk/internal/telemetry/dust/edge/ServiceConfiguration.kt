/*
 * Holds an endpoint string and an optional operation name.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceConfiguration(
   val endpoint: String,
   val operationName: String?
)
