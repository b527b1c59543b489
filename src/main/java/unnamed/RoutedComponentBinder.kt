package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Binds a body text (Body2) of an article or card. Written from its factory in [createModuleGraph],
 * whose heading and caption slots (their binders are out of the build) draw their text through it.
 */
class RoutedComponentBinder(private val function: (ComponentAction) -> Unit) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(component: FeedLead) {
        val text = when (val detail = component.detail) {
            is AdaptiveCardModel.Element2.Body2 -> detail.text
            is AdaptiveCardModel.Element2.Heading2 -> detail.text
            is AdaptiveCardModel.Element2.CaptionComponent2 -> detail.text
            else -> error("Not a text: ${detail.name}")
        }
        BlogText(modifier = Modifier.fillMaxWidth().testTag("body"), text = text, style = AppTheme.typography.bodyLarge)
    }
}
