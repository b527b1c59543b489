/*
 * Scrolls the list to one index, then sends a focus intent once that scroll call returns.
 */
package unnamed

private class DelayedIntentCoroutine(
    private val listState: ListScrollState,
    private val index: Int,
    private val view: ComponentFeedView
) {
    suspend fun run() {
        listState.scrollToItem(index)
        view.produceIntent(ComponentAction2.ComponentFocused)
    }
}
