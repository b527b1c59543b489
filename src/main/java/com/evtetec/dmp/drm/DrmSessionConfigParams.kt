package com.evtetec.dmp.drm

/**
 * Configuration for how the player handles DRM licenses and sessions.
 *
 * @property multiSession true by default. Whether multiple DRM sessions are used.
 * @property playClearSamplesWithoutKeys false by default. Whether clear samples are played without having a valid DRM key.
 * @property useDrmSessionsForClearVideo true by default. Whether DRM sessions are also used for clear video.
 * @property sessionKeepAliveMs how long a DRM session is kept alive. Default is 5 minutes
 */
data class DrmSessionConfigParams(
    val multiSession : Boolean = true,
    val playClearSamplesWithoutKeys : Boolean = false,
    val useDrmSessionsForClearVideo : Boolean = true,
    val sessionKeepAliveMs : Long = DEFAULT_SESSION_KEEPALIVE_MS
) {
    companion object {
        /**
         * 5 * 60 * 1000L = 300,000 ms, or five minutes. The L suffix makes the product a Long.
         */
        private const val DEFAULT_SESSION_KEEPALIVE_MS = 5 * 60 * 1000L
    }
}
