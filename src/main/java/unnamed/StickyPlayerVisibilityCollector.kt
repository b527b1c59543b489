/*
 * Collects player events into a shared Compose boolean: emit hands each event to handleEvent,
 * which writes the state only for the two command types, so any other event leaves the last value
 * in place.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Shows the player surface on activate and hides it on deactivate.
class StickyPlayerVisibilityCollector(private val state: MutableState<Boolean>) : FlowCollector<PlayerEvent> {
    private fun handleEvent(event: PlayerEvent) {
        when (event) {
            is PlayerCommand.Activate -> state.value = true
            is PlayerCommand.Deactivate -> state.value = false
            else -> Unit
        }
    }

    override suspend fun emit(value: PlayerEvent) {
        handleEvent(value)
    }
}
