/*
 * Turns each StickyPlayerState into its isStickyActive Boolean before handing it to the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerStateMapCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<StickyPlayerState> {
    override suspend fun emit(value: StickyPlayerState) {
        collector.emit(value.isStickyActive)
    }
}
