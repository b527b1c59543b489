/*
 * Provides composable slots for a watch-feed layout: a row of actions and a text label, both inset
 * according to the current window width size class read from the theme. The lambda properties wrap
 * the functions so they can be passed wherever a composable function value is expected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object WatchFeedLayoutComposables {
    // Row of entity actions, aligned to the end with an end padding that depends on the window width.
    val actionsLambda: @Composable (@Composable RowScope.() -> Unit) -> Unit =
        { content -> actionsRowContent(content) }

    @Composable
    fun actionsRowContent(content: @Composable() RowScope.() -> Unit) {
        // Reading the composition local means the padding is recomputed when the window size class
        // changes.
        val windowSizeClass = CuentoApplicationTheme.localWindowSizeClass.current
        // Wider windows push actions further from the end edge: Expanded gives 168.dp and Compact
        // gives none, while any other class falls back to the Medium value of 40.dp.
        val padding = when(windowSizeClass) {
            WindowWidthSizeClass.Compact -> PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            WindowWidthSizeClass.Medium -> PaddingValues(start = 0.dp, top = 0.dp, end = 40.dp, bottom = 0.dp)
            WindowWidthSizeClass.Expanded -> PaddingValues(start = 0.dp, top = 0.dp, end = 168.dp, bottom = 0.dp)
            else -> PaddingValues(start = 0.dp, top = 0.dp, end = 40.dp, bottom = 0.dp)
        }
        // The test tag lets UI tests find this row.
        Row(
            modifier = Modifier.padding(padding).testTag("entityLayoutActions"),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }

    val labelLambda: @Composable (String, AdaptiveCardModel) -> Unit =
        { string, innerModel -> labelContent(string, innerModel) }

    @Composable
    fun labelContent(label: String, innerModel: AdaptiveCardModel) {
        val windowSizeClass = CuentoApplicationTheme.localWindowSizeClass.current
        // These are the same widths as the actions row's end inset, except that Compact starts at
        // 14.dp.
        val leftStartPadding = when(windowSizeClass) {
            WindowWidthSizeClass.Compact -> 14.dp
            WindowWidthSizeClass.Medium -> 40.dp
            WindowWidthSizeClass.Expanded -> 168.dp
            else -> 40.dp
        }

        val style = LayoutThemeAccessor.style.config
        val textColor = LayoutThemeAccessor.colorScheme.getOptions().label

        // The theme style decides casing, so "Top picks" becomes "TOP PICKS" when allCaps is set.
        val textContent = if (style.allCaps) label.uppercase() else label

        Text(
            text = textContent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = leftStartPadding),
            color = textColor,
            style = style.textStyle,
            textAlign = TextAlign.Start,
        )
    }
}
