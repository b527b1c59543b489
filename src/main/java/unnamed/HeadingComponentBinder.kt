/*
 * Renders a feed item's Heading detail as full-width, accessible heading text with tappable link
 * ranges in Jetpack Compose. bind resolves text colors through the resolver and passes them, with
 * the typography heading styles, to headingCardView. headingCardView maps the heading's style type
 * to a text style, applies alignment, builds link spans and hands everything to ExpandableText.
 * Link taps become ComponentAction.OpenUri events delivered to onLinkClick.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class HeadingComponentBinder(
    private val resolver: BadgeViewModelFactory = IdentityEnhancer(),
    val onLinkClick: (ComponentAction) -> Unit,
) : ComponentBinder {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun bind(lead: FeedLead) {
        // The cast throws ClassCastException if the lead's detail is any other type.
        val data = lead.detail as Heading
        val theme = AppTheme.theme
        // remember keyed on data keeps the resolved colors across recompositions until a different
        // Heading arrives.
        val heading = remember(data) {
            resolver.resolve(data, theme.textColors()) as SliderColors2
        }

        this.headingCardView(lead = lead, styles = AppTheme.typography.headingStyles(), textColor = heading.textColor())
    }

    @Composable
    fun headingCardView(lead: FeedLead, styles: ButtonSpec, textColor: Long) {
        val data = lead.detail as Heading
        val text = data.text
        val align: PopupPosition? = data.alignment
        val type = data.textStyle
        var textStyle = this.toCuentoTextStyle(type, styles).toTextStyle()

        // Null or empty text renders nothing, so no heading semantics or test tag are emitted.
        if (!text.isNullOrEmpty()) {
            // mergeDescendants is false, so the heading flag applies to this node alone.
            val modifier = Modifier.fillMaxWidth()
                .semantics(false, { applyHeadingSemantics(this) })
                .testTag("heading")
            val spanStyleInfos = spanStyleInfoList(lead)
            // The span list is rebuilt on every composition, but remember builds a new immutable
            // list only when it differs by equals from the previous key.
            val spanStyleRanges = remember(spanStyleInfos) { ListBuilder.toImmutableList(spanStyleInfos) }
            val textExpandableDetails = CuentoExpandableTextDetails(text = text, collapseMaxLines = Int.MAX_VALUE, textColor = textColor, spanStyles = spanStyleRanges)
            textStyle = this.alignTextStyle(align, textStyle)
            // The lambda is remembered against this binder and lead, so ExpandableText gets the
            // same instance across recompositions.
            val onClick = remember(this, lead, { { linkUrl: String -> this.openUri(lead, linkUrl) } })
            ExpandableText(details = textExpandableDetails, modifier = modifier, textStyle = textStyle, onClick = onClick)
        }
    }

    fun applyHeadingSemantics(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }

    private fun openUri(lead: FeedLead, url: String) {
        // Uri.parse does not validate its input, so a malformed URL still produces an OpenUri
        // action.
        onLinkClick(ComponentAction.OpenUri(Uri.parse(url), lead))
    }

    private fun alignTextStyle(alignment: PopupPosition?, textStyle: TextStyle): TextStyle {
        // Null or any other alignment returns the style unchanged; for example, CENTER returns a
        // copy with TextAlign.Center.
        return when (alignment) {
            PopupPosition.LEFT -> {
                textStyle.copy(textAlign = TextAlign.Left)
            }
            PopupPosition.CENTER -> {
                textStyle.copy(textAlign = TextAlign.Center)
            }
            PopupPosition.RIGHT -> {
                textStyle.copy(textAlign = TextAlign.Right)
            }
            else -> textStyle
        }
    }

    @Composable
    private fun spanStyleInfoList(lead: FeedLead): List<StyledRange> {
        val data = lead.detail as Heading
        return data.linkRanges.map { inputLinkInfo ->
            StyledRange(
                style = if (ComponentPredicates.isTakeover(lead)) {
                    SpanStyle()
                } else {
                    val linkColor = AppTheme.theme.textColors().link()
                    val decoration = AppTheme.typography.headingStyles().link().textDecoration()
                    SpanStyle(color = linkColor, textDecoration = decoration)
                },
                start = inputLinkInfo.start(),
                end = inputLinkInfo.end(),
                uri = inputLinkInfo.uri()
            )
        }
    }

    @Composable
    private fun toCuentoTextStyle(style: TextStyle2, styles: ButtonSpec): TextStyle3 {
        // Any unlisted style falls back to headline, the same as Headline.
        return when (style) {
            TextStyle2.Title1 -> {
                styles.title1()
            }
            TextStyle2.Title2 -> {
                styles.title2()
            }
            TextStyle2.Title3 -> {
                styles.title3()
            }
            TextStyle2.Headline -> {
                styles.headline()
            }
            TextStyle2.SubHeadline -> {
                styles.subHeadline()
            }
            else -> {
                styles.headline()
            }
        }
    }
}
