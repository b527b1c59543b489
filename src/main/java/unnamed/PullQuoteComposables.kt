@file:JvmName("PullQuoteComposables")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A pull quote of an article ([PullQuoteBinder]): its title over the quoted text and the quote's
 * attribution. Written from the binder's call.
 */
@Composable
fun pullQuote(quote: AdaptiveCardModel.Element2.PullQuote2) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("pullQuote")) {
        BlogText(text = quote.title, style = AppTheme.typography.labelLarge)
        BlogText(text = quote.text, style = AppTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onSurface)
        BlogText(text = quote.attribution, style = AppTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
