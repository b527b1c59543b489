/*
 * A sealed event type that holds either an airing update or a channel update.
 */
package com.evtetec.dmp.internal.eventedge

sealed interface EventEdgeEvent {
  data class AiringUpdateEvent(val update: AiringUpdate) : EventEdgeEvent
  data class ChannelUpdateEvent(val update: ChannelUpdate) : EventEdgeEvent
}
