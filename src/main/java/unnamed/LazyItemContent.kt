/*
 * Renders one lazy-list row: drawItem takes the item at the index and builds a modifier chain from
 * focus wrapping, a fill-parent width fraction and accessibility collection info. It then calls
 * content inside a Box under two composition locals: a derived scroll-state provider list and a
 * vertical-video flag.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

class LazyItemContent(
    items: List<ItemWrapper>,
    callback: DefaultInnerListFactory,
    requester: FocusRequester,
    width: Float,
    provider: LazyScrollStateProvider,
    ids: List<String>,
    content: @Composable (Int, ItemWrapper) -> Unit
) {
    private val items = items
    private val factory = callback
    private val requester = requester
    private val width = width
    private val scrollProvider = provider
    private val strings = ids
    private val content = content

    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val focusModifier = factory.wrapFocusRequester(androidx.compose.ui.Modifier, requester, index)
        // fillParentMaxWidth exists only on LazyItemScope, hence with(scope); width is a fraction,
        // e.g. 0.5 is half the parent.
        val widthFill = with(scope) { focusModifier.fillParentMaxWidth(width) }
        val a11y = widthFill.accessibilityCollection(index)

        Box(modifier = a11y, contentAlignment = Alignment.TopStart) {
            CompositionLocalProvider(
                ScrollLocals.localScrollStateProviders() provides
                    ScrollLocals.localScrollStateProviders().current.add(scrollProvider)
            ) {
                // True only when ids contains exactly this style string.
                CompositionLocalProvider(CarouselLocals.localVerticalVideo() provides strings.contains("style:carousel:vertical-video")) {
                    content(index, item)
                }
            }
        }
    }
}
