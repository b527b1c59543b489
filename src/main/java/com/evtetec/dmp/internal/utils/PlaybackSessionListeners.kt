/*
 * Fans playback session events and drop counts out to a list of listeners that callers manage
 * through the MutableList interface. An event given to onEvent is emitted into the shared flow.
 * The collector started in init takes it back out and passes it to emitEvent with emitThroughFlow
 * false, which calls every listener. Both steps are launched on the worker dispatcher, and clear
 * closes that dispatcher before emptying the list.
 */
package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import unnamed.PlaybackDropListener
import unnamed.singleThreadLaunch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@PlaybackSessionScope
class PlaybackSessionListeners private constructor(
    private val coroutineScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val singleThreadDispatcher: CoroutineDispatcher,
    private val listeners: CopyOnWriteArrayList<PlaybackSessionListener>
) : MutableList<PlaybackSessionListener> by listeners, PlaybackDropListener, PlaybackSessionListener {

    /**
     * Each instance built this way gets its own new single-thread executor, and clear is what
     * closes it.
     */
    constructor(
        coroutineScope: CoroutineScope,
        events: MutableSharedFlow<PlaybackSessionEvent>,
    ) : this(
        coroutineScope = coroutineScope,
        events = events,
        singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    )

    /**
     * Starts with an empty CopyOnWriteArrayList, so listeners can be added or removed while a
     * dispatch loop is iterating.
     */
    constructor(
        coroutineScope: CoroutineScope,
        events: MutableSharedFlow<PlaybackSessionEvent>,
        @PlaybackSessionListenersWorkerDispatcher singleThreadDispatcher: CoroutineDispatcher
    ) : this(
        coroutineScope = coroutineScope,
        events = events,
        singleThreadDispatcher = singleThreadDispatcher,
        listeners = CopyOnWriteArrayList<PlaybackSessionListener>()
    )

    init {
        // Events emitted through the flow are delivered to the registered listeners.
        coroutineScope.singleThreadLaunch {
            // Passing false sends the event to the listeners; passing true would emit it into the
            // flow again, so each event would circle back here forever.
            events.collect { emitEvent(event = it, emitThroughFlow = false) }
        }
    }

    override fun onDrop(nbDropped: Int) {
        coroutineScope.singleThreadLaunch(
            coroutineDispatcher = singleThreadDispatcher,
        ) {
            // Iterates a snapshot, so a listener added during this loop first hears the next drop.
            listeners.forEach {
                it.onDrop(nbDropped)
            }
        }
    }

    /**
     * Events from callers reach listeners only after a round trip through the shared flow.
     */
    override fun onEvent(event: PlaybackSessionEvent) = emitEvent(event = event, emitThroughFlow = true)

    internal fun emitEvent(
        event: PlaybackSessionEvent,
        emitThroughFlow: Boolean,
    ) {
        if (emitThroughFlow) {
            coroutineScope.singleThreadLaunch(
                coroutineDispatcher = singleThreadDispatcher,
            ) {
                events.emit(event)
            }
        } else {
            coroutineScope.singleThreadLaunch(
                coroutineDispatcher = singleThreadDispatcher,
            ) {
                listeners.forEach {
                    it.onEvent(event)
                }
            }
        }
    }

    override fun clear() {
        // Closes the worker dispatcher when it is closeable.
        (singleThreadDispatcher as? ExecutorCoroutineDispatcher)?.close()
        listeners.clear()
    }
}
