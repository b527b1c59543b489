/*
 * On each lifecycle pause, sends a pause-updates intent with the feed's current items through the
 * emitter, unless the lifecycle says to skip or the items are null.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

private class PauseObserver(
    private val view: ComponentFeedView,
    private val emitter: CompletableEmitter2<ComponentAction2>
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        if (view.lifecycle.shouldSkipPauseUpdates()) return
        view.feedStateSource.getComponentItems()
            ?.let { EmitterUtils.nextIfActive(emitter, ComponentAction2.PauseComponentUpdates(it)) }
    }
}
