/*
 * Holds a response's status code and round-trip time, both required, plus four optional string
 * fields.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class ServiceResponse(
    public val statusCode: Int,
    public val requestId: String?,
    public val roundTripTime: Int,
    public val region: String?,
    public val cloudFrontPop: String?,
    public val cloudFrontId: String?,
)
