/*
 * Exposes a StickyPlayerState flow as a Boolean flow of isStickyActive values through
 * PlayerStateMapCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateMappedFlow(
    private val flow: Flow<StickyPlayerState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PlayerStateMapCollector(collector))
    }
}
