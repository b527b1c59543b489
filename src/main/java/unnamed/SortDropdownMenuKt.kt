/*
 * Shows a "sort by" label with an arrow that opens a dropdown of the other sort choices, and
 * passes the picked sort type to the caller. The current choice comes from findSelected on the
 * option list, falling back to the first option's type. A remembered expanded flag ties the parts
 * together: the clickable row sets it, the arrow icon reads it, and the menu clears it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

@Composable
fun SortDropdownMenu(
    sortOptions: List<SortOption>,
    onSortOptionSelected: (SortType) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "actionBarSort"
) {
    // With an empty list nothing is drawn at all, so the caller gets no label and no menu.
    if (sortOptions.isEmpty()) return
    val mutedText = AppTheme.colors.mutedText
    val surface = AppTheme.colors.surface
    val sortStyle = AppTheme.typography.labels.largeProminent

    // Fallback example: if findSelected yields null for options [A, B], the selected type is A's,
    // the label shows A's title and only B is listed in the menu.
    val selected = sortOptions.findSelected() ?: sortOptions.firstOrNull()?.sortType
    val label = selected?.title.orEmpty()
    // The currently selected sort type is not offered again in the menu
    val unselectedOptions = sortOptions.filterNot { it.sortType.id == selected?.id }
    // Remembered across recompositions; the row's click sets it true and the icon points up while
    // it stays true.
    var expanded by remember { mutableStateOf(false) }

    Box(modifier = modifier.wrapContentSize(Alignment.TopStart)) {
        Row(
            modifier = Modifier
                .clickable { expanded = true }
                .testTag(testTag),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.sort_by_label, label),
                color = mutedText.content.primary,
                style = sortStyle
            )
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = mutedText.content.primary
            )
        }

        // Tapping outside and choosing an item both reset expanded, which also turns the arrow
        // back down; an item click closes the menu before calling onSortOptionSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = surface.surface,
        ) {
            // Every option whose id matches the selected one is left out, so if all options share
            // that id the menu opens empty.
            unselectedOptions.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(option.sortType.title)
                    },
                    onClick = {
                        expanded = false
                        onSortOptionSelected(option.sortType)
                    },
                    colors = surface.dropdownColors()
                )
            }
        }
    }
}
