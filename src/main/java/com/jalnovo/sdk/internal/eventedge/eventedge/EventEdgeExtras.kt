/*
 * Holds per-service extras; maxQueueSize defaults to 100 when not given.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.configuration.ServiceExtras
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EventEdgeExtras(
    val maxQueueSize: Int = 100
) : ServiceExtras
