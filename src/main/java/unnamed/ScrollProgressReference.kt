/*
 * Function object passing each scroll progress value to the view's onScrollProgress.
 */
package unnamed

private class ScrollProgressReference(
    private val view: ComponentFeedView
) : (Int) -> Unit {
    fun onProgress(it: Int) { view.onScrollProgress(it) }
    override fun invoke(it: Int) { onProgress(it) }
}
