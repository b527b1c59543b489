/*
 * Keeps a synchronized set of handler functions for one event type; adding the same handler twice
 * stores it once, and subclasses deliver events through listeners.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.session.EventEmitter

abstract class DefaultEventEmitter<EventType> : EventEmitter<EventType> {

    private val mutableListeners = mutableSetOf<(EventType) -> Unit>()
    internal val listeners: Set<(EventType) -> Unit>
        get() = mutableListeners

    @Synchronized
    override fun addEventHandler(handler: (EventType) -> Unit) {
        mutableListeners.add(handler)
    }

    @Synchronized
    override fun removeEventHandler(handler: (EventType) -> Unit) {
        mutableListeners.remove(handler)
    }

}
