package unnamed

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/** Saves and restores the state of an MVI cycle across the host's recreation. */
interface StateHandler {
    fun saveState(): Bundle

    fun restoreState(state: Bundle)
}

/** Where a cycle's state is saved: the host's registry, under [key]. */
class StateContext(val registry: SavedStateRegistry, val key: String)

/**
 * On the host's creation, hands the state saved under the context's key back to the handler and
 * registers the handler to save it again.
 */
class MviStateObserver(
    private val stateHandler: StateHandler,
    private val stateContext: StateContext,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val registry = stateContext.registry
        registry.consumeRestoredStateForKey(stateContext.key)?.let(stateHandler::restoreState)
        if (registry.getSavedStateProvider(stateContext.key) == null) {
            registry.registerSavedStateProvider(stateContext.key) { stateHandler.saveState() }
        }
    }
}
