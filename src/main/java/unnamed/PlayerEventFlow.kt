/*
 * Wraps an untyped flow so that collectors receive only its PlayerActionEvent values, through
 * PlayerEventFilterCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEventFlow(
    private val flow: Flow<Any?>,
) : Flow<PlayerActionEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerActionEvent>) {
        flow.collect(PlayerEventFilterCollector(collector))
    }
}
