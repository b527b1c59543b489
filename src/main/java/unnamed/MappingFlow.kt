/*
 * Turns a stream of player events into booleans, one output per input: true for each
 * MuteModeProvider event and false for any other event.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(private val upstream: Flow<PlayerEvent>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<PlayerEvent> {
        override suspend fun emit(value: PlayerEvent) {
            // Non-mute events emit false rather than being skipped, so downstream sees every
            // upstream event.
            val mapped = value is MuteModeProvider
            collector.emit(mapped)
        }
    }
}
