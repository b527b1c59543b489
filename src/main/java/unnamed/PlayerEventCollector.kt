/*
 * Forwards each player action event to the binder's onEvent as an action built from the stored
 * context. The event's own contents are never read.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEventCollector(
    private val binder: AbcVideoComposeRegularStackedComponentBinder,
    private val context: FeedLead,
) : FlowCollector<PlayerActionEvent> {

    override suspend fun emit(value: PlayerActionEvent) {
        handleEvent(value)
    }

    private fun handleEvent(event: PlayerActionEvent) {
        binder.onEvent(binder.createPlayerData(context))
    }
}
