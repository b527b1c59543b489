/*
 * Times one network request: the start is taken at construction, completed() records the end, and
 * getDuration() returns the difference in milliseconds, or 0 before completion.
 */
package com.evtetec.dmp.internal.pqoe

data class PqoeNetworkRequestData(
    val requestStartTimeMs: Long = System.currentTimeMillis()
) {
    var requestEndTimeMs: Long? = null
        private set
    var exception: Throwable? = null
    val hasException: Boolean
        get() = exception.let { it != null }

    fun completed(requestEndTimeMs: Long = System.currentTimeMillis()) {
        this.requestEndTimeMs = requestEndTimeMs
    }

    fun getDuration(): Int {
        val endTimeMs = requestEndTimeMs
        // Example: a start of 1000 and an end of 1250 give 250.
        return if (endTimeMs != null) (endTimeMs - requestStartTimeMs).toInt() else 0
    }
}
