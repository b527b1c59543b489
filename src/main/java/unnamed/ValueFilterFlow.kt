/*
 * Filters a player event stream down to mute-related events. MuteModeProvider instances and
 * UnmuteIntent pass through unchanged, and every other event is dropped.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueFilterFlow(private val upstream: Flow<PlayerEvent>) : Flow<PlayerEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerEvent>) {
        upstream.collect(ValueFilterCollector(collector))
    }

    class ValueFilterCollector(private val collector: FlowCollector<PlayerEvent>) : FlowCollector<PlayerEvent> {
        override suspend fun emit(value: PlayerEvent) {
            // MuteModeProvider is matched by type, while UnmuteIntent is matched by equality.
            if (value is MuteModeProvider || value == UnmuteIntent) {
                collector.emit(value)
            }
        }
    }
}
