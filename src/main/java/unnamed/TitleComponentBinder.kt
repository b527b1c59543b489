/*
 * Renders a title card as full-width text, tagged "title" for UI tests, using the app's titleLarge
 * typography and the Material onSurface color.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Binder for cards that display a title. */
internal class TitleComponentBinder : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(lead: FeedLead) {
        // The cast is unchecked, so a lead whose detail is not a Title2 throws ClassCastException
        // instead of rendering nothing.
        val text = (lead.detail as AdaptiveCardModel.Element2.Title2).text
        val textStyle = AppTheme.typography
            .titleLarge
        val textColor = MaterialTheme.colorScheme.onSurface
        BlogText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("title"),
            text = text,
            style = textStyle,
            color = textColor
        )
    }
}
