package com.evtetec.dmp.internal.util

import kotlin.time.Duration
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.timeout

/**
 * Creates a new [Flow] that timeouts, and terminates with error if any value is not received
 * within [timeout].
 */
@OptIn(FlowPreview::class)
internal fun <T> Flow<T>.withTimeoutOrThrow(timeout: Duration, throwable: Throwable): Flow<T> =
        this.timeout(timeout).catch { throw throwable }
