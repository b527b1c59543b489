/*
 * Holds optional start and end times; reading the start gives 0 when it is unset.
 */
package com.jalnovo.sdk.internal.media.qoe

internal data class QoEEventInterval (var eventStartTime: Long? = null, private var eventEndTime: Long? = null) {
    @Suppress("unused")
    fun getEventStart(): Long {
        return eventStartTime ?: 0L
    }
}
