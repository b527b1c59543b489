package com.jalnovo.sdk.session

/**
 * A source of events of one type that handlers subscribe to and leave.
 */
interface EventEmitter<EventType> {
    fun addEventHandler(handler: (EventType) -> Unit)

    fun removeEventHandler(handler: (EventType) -> Unit)
}
