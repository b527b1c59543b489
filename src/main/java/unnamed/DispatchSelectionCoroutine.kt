/*
 * Sends a resume-updates intent carrying the feed's current component items; nothing is sent when
 * the items are null or empty.
 */
package unnamed

private class DispatchSelectionCoroutine(
    private val state: ComponentFeedState,
    private val view: ComponentFeedView
) {
    suspend fun run() {
        val action = state.getComponentItems()
            ?.takeIf { it.isNotEmpty() }
            ?.let { items -> ComponentAction2.ResumeComponentUpdates(items) }
        action?.let { view.produceIntent(it) }
    }
}
