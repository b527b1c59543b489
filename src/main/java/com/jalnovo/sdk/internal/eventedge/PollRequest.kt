/*
 * Arguments of a poll: optional filters, the last event timestamp and the polling context, all
 * nullable and without defaults.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import org.joda.time.DateTime
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PollRequest(val filters: List<EventEdgeFilter>?,
                                               val lastEventTimestamp: DateTime?,
                                               val pollingContext: String?)
