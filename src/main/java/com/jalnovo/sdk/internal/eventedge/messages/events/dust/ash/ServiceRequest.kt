/*
 * Holds the host, path and method of a request, all as required strings.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class ServiceRequest(
    public val host: String,
    public val path: String,
    public val method: String
)
