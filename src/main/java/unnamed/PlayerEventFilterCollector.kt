/*
 * Passes on only values that are PlayerActionEvent and silently drops every other value, null
 * included.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEventFilterCollector(
    private val collector: FlowCollector<PlayerActionEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PlayerActionEvent) {
            collector.emit(value)
        }
    }
}
