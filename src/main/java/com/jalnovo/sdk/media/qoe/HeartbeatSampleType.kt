package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The type of heartbeat sample.
 */
@Keep
enum class HeartbeatSampleType {
  /**
   * Sent periodically while stream QoE is being monitored.
   */
  periodic,

  /**
   * Sent when triggered by a user-action to record a user event.
   */
  user,

  /**
   * Sent in response to an event without waiting for a periodic beat.
   */
  responsive,

  /**
   * Sent when triggered by a state change event.
   */
  state
}
