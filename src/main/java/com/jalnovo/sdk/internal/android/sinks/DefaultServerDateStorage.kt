/*
 * Keeps the latest ServerDate in memory. Load and save are locked on the storage instance, so a
 * save never interleaves with a load.
 */
package com.jalnovo.sdk.internal.android.sinks

import com.jalnovo.sdk.orchestration.common.ServerDate
import com.jalnovo.sdk.serverdate.ServerDateStorage

internal class DefaultServerDateStorage : ServerDateStorage {

    private var serverDate: ServerDate? = null

    @Synchronized
    override fun load(): ServerDate? = serverDate

    @Synchronized
    override fun save(serverDate: ServerDate) = synchronized(serverDate) {
        if (isDateAfterStoredDate(serverDate)) {
            this.serverDate = serverDate
        }
    }

    /**
     * Accepts any date when nothing is stored. An equal date is rejected, so the earlier stored
     * object stays.
     */
    private fun isDateAfterStoredDate(serverDate: ServerDate): Boolean {
        this.serverDate?.date?.let { storedDate ->
            return serverDate.date.isAfter(storedDate)
        }

        return true
    }
}
