/*
 * Draws a show-series header row containing an optional logo followed by the primary text.
 * Padding, spacing and text style come from the theme's showSeriesHeader palette, and the text
 * color comes from the theme's primary text color.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

@Composable
fun ShowSeriesHeader(showSeries: GroupCardSection2) {
    val showSeriesPalette = AppTheme.theme.showSeriesHeader

    val image = showSeries.logo?.url
    val logoAlignment = showSeries.logoPlacement
    run {
        Row(
            modifier = Modifier.padding(showSeriesPalette.padding),
            horizontalArrangement = Arrangement.spacedBy(showSeriesPalette.sectionSpacing.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (image != null) {
                // The logo is drawn only when its URL is present and the placement is LEADING; any
                // other placement shows no logo.
                if (logoAlignment == LogoAlignment.LEADING) {
                    bindLogo(image, showSeriesPalette.sectionSpacing)
                }
            }
            AbcText(
                text = showSeries.primaryText,
                style = showSeriesPalette.textStyle,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    heading()
                }.testTag("showSeriesModuleHeader")
            )
        }
    }
}
