package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class FetchStatus {
    /**
     * Fetch completed successfully.
     */
    completed,

    /**
     * Fetch was cancelled.
     */
    cancelled,

    /**
     * Terminated due to no network.
     */
    noNetwork
}
