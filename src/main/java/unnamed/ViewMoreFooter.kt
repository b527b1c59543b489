/*
 * Renders a card section's first inline action as a tappable footer: its title, a space, then a
 * chevron icon drawn as inline text content in the theme's footer color. A tap wraps the title and
 * parsed URL in a navigation target passed to the caller's callback. The chevron is tied to the
 * text by a shared key that the string and the content map must both use.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

@Composable
fun ViewMoreFooter(section: GroupCardSection2, onClick: (BlogNavigationTarget) -> Unit) {
    // Only the first inline action is used; any others are ignored.
    val footerEntry: ActionLink? = section.actions?.inline?.firstOrNull()
    val title: String? = footerEntry?.title()
    val uri: Uri = Uri.parse(footerEntry?.url() ?: "")
    // Nothing is shown without both a title and a link
    if (title == null || uri == Uri.EMPTY) return

    val colors: FooterColors = AppTheme.colors.footer
    val metrics: FooterMetrics = AppTheme.typography.footer

    InlineClickableText(
        text = buildAnnotatedString {
            append(title)
            append(" ")
            appendInlineContent(VIEW_MORE_CHEVRON_KEY)
        },
        modifier = Modifier
            .clickable { onClick(BlogNavigationTarget(title, uri)) }
            .semantics(mergeDescendants = false) {
                role = Role.Button
            }
            .padding(metrics.padding())
            .testTag("VIEW_MORE_FOOTER"),
        style = metrics.text().style().copy(color = colors.content()),
        inlineContent = viewMoreInlineContent(colors.content()),
        onClick = {
            onClick(BlogNavigationTarget(title, uri))
        }
    )
}

private const val VIEW_MORE_CHEVRON_KEY: String = "viewMoreChevron"

/**
 * Each map entry reserves a 12sp square placeholder, centred on the text line, and fills it with
 * the chevron tinted the given color; a null content description keeps the icon silent to screen
 * readers.
 */
fun viewMoreInlineContent(color: Color): Map<String, InlineTextContent> {
    return mapOf(
        VIEW_MORE_CHEVRON_KEY to InlineTextContent(
            placeholder = Placeholder(
                width = 12.sp,
                height = 12.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Icon(
                painter = painterResource(id = IconResources.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = color
            )
        }
    )
}
