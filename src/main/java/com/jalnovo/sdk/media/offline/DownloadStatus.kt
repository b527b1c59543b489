/*
 * Models download status as sealed states, each giving a priority, a canStart flag and an optional
 * timestamp.
 */
package com.jalnovo.sdk.media.offline

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

sealed class DownloadStatus(open val timestamp: DateTime?) {
    abstract val priority: Int
    abstract val canStart: Boolean
    /**
     * Finished states carry no timestamp.
     */
    sealed class Finished : DownloadStatus(null)

    data class None(override val timestamp: DateTime = DateTime.now(DateTimeZone.UTC)) : DownloadStatus(timestamp) {
        override val priority = -1
        override val canStart = true
    }
}
