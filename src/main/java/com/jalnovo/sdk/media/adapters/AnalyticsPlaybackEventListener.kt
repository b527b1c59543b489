package com.jalnovo.sdk.media.adapters

import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder

/** Hears the playback-quality events of a playback; the DRM providers are handed it optionally. */
interface AnalyticsPlaybackEventListener {
    /** Sends the event the builder fills; flushBuffer sends the buffered events at once. */
    fun onQoEEvent(eventBuilder: QoEEventDataBuilder, flushBuffer: Boolean = false)
}
