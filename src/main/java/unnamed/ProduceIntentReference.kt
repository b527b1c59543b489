/*
 * Function object that forwards each action to the view's produceIntent; invoke delegates to
 * onIntent.
 */
package unnamed

private class ProduceIntentReference(
    private val view: ComponentFeedView
) : (ComponentAction2) -> Unit {
    fun onIntent(it: ComponentAction2) {
        view.produceIntent(it)
    }
    override fun invoke(it: ComponentAction2) { onIntent(it) }
}
