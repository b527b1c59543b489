/*
 * Gives a section its own lifecycle that follows a parent owner's lifecycle but stays at or below
 * a cap. Parent events reach moveToState through the observer registered at construction.
 * setMaxState changes the cap and reapplies it, and CapWhenInactive sets the cap from the pager's
 * settled page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.launch

class SectionLifecycleOwner(
    private var maxState: Lifecycle.State = Lifecycle.State.STARTED,
    private val owner: LifecycleOwner
) : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private val observer = LifecycleEventObserver { _, event ->
        moveToState(event.targetState)
    }

    init {
        owner.lifecycle.addObserver(observer)
    }

    override val lifecycle: Lifecycle
        get() = registry

    @Composable
    fun CapWhenInactive(pagerState: PagerState, section: Int) {
        val pagerStateScope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            pagerStateScope.launch {
                snapshotFlow { pagerState.settledPage }
                    .collect { settledPage ->
                        setMaxState(if (settledPage == section) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
                    }
            }
        }
    }

    fun setMaxState(state: Lifecycle.State) {
        maxState = state
        moveToState(owner.lifecycle.currentState)
    }

    private fun moveToState(state: Lifecycle.State) {
        // do not update the state if the registry is destroyed
        if (Lifecycle.State.DESTROYED == registry.currentState) {
            return
        }
        var currentState = state
        // State ordinals rise from DESTROYED to RESUMED, so this keeps the lower of the parent
        // state and the cap.
        if (currentState.ordinal >= maxState.ordinal) {
            currentState = maxState
        }

        if (Lifecycle.State.INITIALIZED == registry.currentState
            && Lifecycle.State.DESTROYED == currentState
        ) {
            return
        }
        if (Lifecycle.State.DESTROYED == currentState) {
            // After this, no later parent event reaches this owner.
            owner.lifecycle.removeObserver(observer)
        }
        registry.currentState = currentState
    }
}
