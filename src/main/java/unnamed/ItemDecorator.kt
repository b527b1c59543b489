package unnamed

import androidx.compose.runtime.Composable

/**
 * Draws one top-level lead of a list (at index, of a list whose last index is lastIndex) around
 * the list's item content.
 */
interface ItemDecorator {
    @Composable
    operator fun invoke(
        component: ComponentData,
        index: Int,
        lastIndex: Int,
        itemContent: @Composable (Int, ComponentData) -> Unit,
    )
}
