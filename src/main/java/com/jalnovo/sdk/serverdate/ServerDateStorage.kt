package com.jalnovo.sdk.serverdate

import com.jalnovo.sdk.orchestration.common.ServerDate

/**
 * Keeps the latest date a service reported, with the monotonic time it was received at.
 */
interface ServerDateStorage {
    fun load(): ServerDate?

    fun save(serverDate: ServerDate)
}
