/*
 * Emits a takeover event for a component that is a takeover or a takeover parent; other components
 * emit nothing.
 */
package unnamed

private class ProcessEffectCoroutine(
    private val component: ComponentData,
    private val view: ComponentFeedView
) {
    suspend fun run() {
        if (component.isTakeover() || component.isTakeoverParent()) {
            view.feedEventsSource.emit(TakeoverComponentEvent(component))
        }
    }
}
