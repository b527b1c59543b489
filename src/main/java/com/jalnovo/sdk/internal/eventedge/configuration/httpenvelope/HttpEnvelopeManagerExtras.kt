/*
 * Holds polling settings read from JSON: pollingEnabled becomes true and pollRetryPolicy a fresh
 * InfiniteRetryPolicy whenever the JSON omits them.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.configuration.eventedge.InfiniteRetryPolicy
import com.jalnovo.sdk.internal.configuration.ServiceExtras

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class HttpEnvelopeManagerExtras(
    val pollingEnabled: Boolean = true,
    val pollRetryPolicy: InfiniteRetryPolicy = InfiniteRetryPolicy()
) : ServiceExtras
