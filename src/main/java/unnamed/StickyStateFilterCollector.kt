/*
 * Forwards only false values, so downstream sees just the moments when no sticky player is active.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class StickyStateFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
