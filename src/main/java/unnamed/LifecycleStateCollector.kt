/*
 * Resets the haze source node to its own snapshot whenever the observed lifecycle state falls to
 * CREATED or below.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleStateCollector(private val node: HazeSourceNode) :
    FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        if (value <= Lifecycle.State.CREATED) {
            node.resetTo(node.snapshot())
        }
    }
}
