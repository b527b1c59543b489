package unnamed

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/**
 * Lays a section's leads out by its layout config (a list, a grid of the given width in columns, or
 * a pager) and draws each lead through itemContent. ComposableRenderer2.java is its compiled form.
 */
interface ComposableRenderer2 {
    @Composable
    fun render(
        componentsList: ImmutableList<ComponentData>,
        listType: LayoutConfig,
        width: Float?,
        onScrollChanged: ((Int) -> Unit)?,
        startIndex: Int,
        scrollStateContent: (@Composable (ListScrollState) -> Unit)?,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    )
}
