package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A list's spacing on compact windows (base) and on wider ones (expanded): the padding around its
 * content and the space between its items. Lists, grids and pagers take the same spacing. Its
 * Kotlin callers of another version name it `ListSpacingConfig` (values `FeedListLayoutState`).
 */
data class ContainerThemes(
    val baseSpacingConfig: SpacingValues,
    val expandedSpacingConfig: SpacingValues,
) {
    data class SpacingValues(
        val contentPadding: PaddingValues,
        val itemSpacing: Dp,
    )

    @Composable
    fun currentLayoutState(): SpacingValues =
        if (LocalWindowSizeClass.current == WindowWidthSizeClass.Compact) baseSpacingConfig else expandedSpacingConfig

    @Composable
    fun verticalListSpacing(): SpacingValues = currentLayoutState()

    @Composable
    fun gridSpacing(): SpacingValues = currentLayoutState()

    @Composable
    fun pagerSpacing(): SpacingValues = currentLayoutState()
}
