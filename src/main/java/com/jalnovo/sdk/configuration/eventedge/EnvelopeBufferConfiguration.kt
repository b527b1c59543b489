/*
 * Holds batch and queue limits for an envelope buffer, with a default for every field; the two
 * byte limits fall back to 1000000 when left null.
 */
package com.jalnovo.sdk.configuration.eventedge

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeBufferConfiguration(
        val batchLimit: Int = 20,
        val dispatchIntervalDefault: Int = 30,
        val maximumBatchBytes: Int? = null,
        val minimumBatchSize: Int = 1,
        val queueLimit: Int? = null,
        val retryPolicy: InfiniteRetryPolicy = InfiniteRetryPolicy(),
        val staleBatchLimit: Int = 1,
        val staleMaximumBatchBytes: Int? = null
) {
    /**
     * A computed getter, not a constructor property, so it takes no part in equals or the JSON
     * form.
     */
    val finalMaximumBatchBytes: Int
        get() = maximumBatchBytes ?: 1000000

    val finalStaleMaximumBatchBytes: Int
        get() = staleMaximumBatchBytes ?: 1000000

    companion object
}
