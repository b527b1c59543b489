/*
 * Shows a caption lead as expandable text and turns its clicks into ComponentAction calls to
 * onAction. The style spec is made once by the factory. Span styles are mapped again on every
 * recomposition from the lead and the spec's text styles. The text details are rebuilt only when
 * the lead changes. A link click sends the parsed URL. A message click sends a message deep link
 * whose "message" query parameter holds the caption text. With no color provider given, the
 * background color reader returns transparent for any key.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

public class CaptionComponentBinder(
    private val factory: BadgeStyleSpecProvider,
    private val colorProvider: LongSettingReader = TransparentColorProvider,
    private val onAction: (ComponentAction) -> Unit
) : Components.ComponentBinder {

    @Composable
    override fun Bind(lead: FeedLead) {
        // Created on first composition and kept afterwards, so the factory is not called again
        // even when the lead changes.
        val spec = remember { factory.create() }
        val styles =
            CaptionStyleMapper.spanStyles(lead, spec.textStyles)

        // Remembered with the lead as key, so the text, colors and span styles follow the
        // current lead.
        val details = remember(lead) {
            // The cast throws unless the lead's detail is a CaptionComponent2; sendMessage relies
            // on the same precondition.
            val detail = lead.detail as ComponentDetail.Body.CaptionComponent2
                val text = detail.text
            // A null text becomes an empty string, and the line count for truncation comes from
            // the spec.
            CuentoExpandableTextDetails(
                text.orEmpty(),
                spec.truncation.lineCount,
                spec.textStyles
                    .primary
                    .color,
                spec.textStyles.secondary.color,
                spanStyles = styles,
                expandableTextBehavior = CaptionStyleMapper.expandableBehavior(spec.behavior)
            )
        }

        spec.truncation
        ExpandableText(
            expandableTextDetails = details,
            modifier = Modifier.applyLayoutConfiguration(
                spec.layout
                    .layoutConfiguration
            ).applyBackgroundConfiguration(
                spec.layout
                    .backgroundConfiguration,
                colorProvider
            ).testTag("caption"),
            textStyle =
            spec.textStyles.primary,
            onMessageClick = { sendMessage(lead) },
            onLinkClick =
            { url: String ->
                onAction(ComponentAction(Uri.parse(url), lead))
            }
        )
    }

    private fun sendMessage(lead: FeedLead) {
        // The text is read again from the lead when the click happens, with null turned into an
        // empty string.
        val text = (lead.detail as ComponentDetail.Body.CaptionComponent2).text.orEmpty()
        onAction(
            ComponentAction(
                DeepLinks.messageLink().withQueryParameters(mapOf("message" to text)),
                lead
            )
        )
    }

    private object TransparentColorProvider : LongSettingReader {
        /**
         * Ignores both key and flag.
         */
        override fun readLong(key: String, flag: Boolean): Color {
            return Color.Transparent
        }
    }
}
