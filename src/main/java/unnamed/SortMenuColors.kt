/*
 * Holds the colors used by the sort menu. Each color is backed by its own snapshot state, so
 * assigning one property invalidates only the readers of that property.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Color configuration for the sort menu composable.
 * All colors are held in Compose state, so readers recompose when a color changes.
 */
public class SortMenuColors public constructor(
    background: Color,
    content: Color,
    header: SortMenuHeaderColorScheme,
    item: SortMenuItemColorScheme
) {
    /**
     * With structural equality, assigning a value equal to the current one causes no
     * recomposition.
     */
    public var background: Color by mutableStateOf(background, structuralEqualityPolicy())

    public var content: Color by mutableStateOf(content, structuralEqualityPolicy())

    public var header: SortMenuHeaderColorScheme by mutableStateOf(header, structuralEqualityPolicy())

    public var item: SortMenuItemColorScheme by mutableStateOf(item, structuralEqualityPolicy())

    /**
     * Returns a new instance with its own state holders, so later changes to the copy leave this
     * one unchanged.
     */
    public fun copy(
        background: Color = this.background,
        content: Color = this.content,
        header: SortMenuHeaderColorScheme = this.header,
        item: SortMenuItemColorScheme = this.item
    ): SortMenuColors = SortMenuColors(
        background = background,
        content = content,
        header = header,
        item = item
    )

    /**
     * Takes over all colors of [other].
     */
    public fun updateFrom(other: SortMenuColors) {
        // Each assignment is a separate state write. Only the properties whose values differ from
        // other notify their readers.
        background = other.background
        content = other.content
        header = other.header
        item = other.item
    }
}
