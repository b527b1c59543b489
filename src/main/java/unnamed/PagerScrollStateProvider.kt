/*
 * Draws content for one fixed index of windowed, providing a vertical-video flag that is true only
 * when strings contains that exact style string.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class PagerScrollStateProvider(
    private val strings: List<String>,
    private val content: @Composable (Int, ItemWrapper) -> Unit,
    private val index: Int,
    private val windowed: ImmutableList<ItemWrapper>
) {
    @Composable
    fun drawContent() {
        CompositionLocalProvider(CarouselLocals.localVerticalVideo() provides strings.contains("style:carousel:vertical-video")) {
            content(index, windowed.get(index))
        }
    }
}
