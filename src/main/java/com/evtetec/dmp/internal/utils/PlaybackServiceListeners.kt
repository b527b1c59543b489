package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * List operations go to listeners; the default CopyOnWriteArrayList lets forEach walk a snapshot
 * while listeners are added or removed.
 */
class PlaybackServiceListeners(
    private val coroutineScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackServiceEvent>,
    private val singleThreadDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
    private val listeners: MutableList<PlaybackServiceListener> = CopyOnWriteArrayList()
) : MutableList<PlaybackServiceListener> by listeners, PlaybackServiceListener {

    init {
        coroutineScope.launch {
            events.collect(EventCollector(this@PlaybackServiceListeners))
        }
    }

    internal fun emitEvent(event: PlaybackServiceEvent, emitThroughFlow: Boolean) {
        // When false, only the registered listeners get the event and the shared flow is skipped;
        // when true, they get it from the flow's collector.
        if (emitThroughFlow) {
            coroutineScope.launch(singleThreadDispatcher) {
                events.emit(event)
            }
        } else {
            // Runs on the single-thread dispatcher, so listener callbacks never overlap and run in
            // the order emitEvent was called. Events sent through the flow come back here from the
            // collector.
            coroutineScope.launch(singleThreadDispatcher) {
                listeners.forEach {
                    it.onEvent(event)
                }
            }
        }
    }

    override fun onDrop(nbDropped: Int) {
        coroutineScope.launch(singleThreadDispatcher) {
            listeners.forEach {
                it.onDrop(nbDropped)
            }
        }
    }

    override fun onEvent(event: PlaybackServiceEvent) {
        emitEvent(event, true)
    }

    // Shuts down an executor-backed dispatcher before dropping all listeners.
    override fun clear() {
        if (singleThreadDispatcher is ExecutorCoroutineDispatcher) {
            singleThreadDispatcher.close()
        }
        listeners.clear()
    }
}
