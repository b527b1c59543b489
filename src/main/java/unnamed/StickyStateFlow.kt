/*
 * Narrows a Boolean flow to its false values. Combined with first(), it waits until the sticky
 * player has ended.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StickyStateFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(StickyStateFilterCollector(collector))
    }
}
