package com.jalnovo.sdk.internal.telemetry

import io.reactivex.Completable
import java.lang.reflect.Type

/**
 * The first telemetry pipeline's buffer: events are queued with the type that serializes them and
 * sent in batches; a flush sends what is queued at once.
 */
interface EventBuffer {
    fun enqueue(event: Any, type: Type, flushBuffer: Boolean = false)

    fun sendEnqueuedEvents(): Completable
}
