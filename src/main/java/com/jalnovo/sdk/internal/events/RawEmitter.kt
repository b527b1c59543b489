/*
 * Delivers each payload to all registered handlers under the emitter's lock. A handler that throws
 * is logged and skipped, so later handlers still run.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.internal.logging.StaticLogger

class RawEmitter<PayloadType> : DefaultEventEmitter<PayloadType>() {
    fun emit(event: PayloadType) {
        synchronized(this) {
            listeners.forEach { listener ->
                try {
                    listener(event)
                } catch (cause: Throwable) {
                    StaticLogger.log(this, "unable to deliver ${event?.let { it::class.simpleName }}", cause)
                }
            }
        }
    }
}
