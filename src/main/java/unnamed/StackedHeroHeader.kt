/*
 * Marks cluster containers tagged "style:stackedHero" and renders such a header as full-width
 * padded text, with dimensions and color read from CuentoTheme.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Checks if the cluster container has the stackedHero style.
 */
val AdaptiveCardModel.Element2.ClusterContainer.isStackedHeroStyle: Boolean
    get() = tags.contains("style:stackedHero")

/**
 * Renders a stacked hero header component as tappable BlogText.
 */
@Composable
fun StackedHeroHeader(
    card: GroupCardSection,
    onAction: (Action) -> Unit
) {
    val dimens = CuentoTheme.dimens.stackedHeroHeader
    val heroText = card.primaryText
    val actions = card.actions

    BlogText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimens.padding)
            .testTag("stackedHeroHeader")
            .clickable {
                // A tap with no tap action URL does nothing; otherwise the URL is parsed and
                // passed on with the hero text as an OpenUrl action.
                actions?.tap?.action?.let { url ->
                    onAction(Action.OpenUrl(heroText, Uri.parse(url)))
                }
            },
        text = heroText,
        style = dimens.textStyle,
        color = CuentoTheme.colors.stackedHeroHeader.text
    )
}
