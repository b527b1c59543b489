/*
 * Renders a podcast lead as a card: the image fills a box sized by its aspect ratio, and a
 * gradient column drawn over it holds an optional logo, title, description and tag line. Bind
 * draws the thumbnail first and the text column second, so the column sits on top. Each text
 * helper casts the lead's detail to PodcastLeadComponentDetail and styles its text through
 * AppTheme3. Every piece carries a test tag.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

class PodcastLeadComponentBinder : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(lead: FeedLead) {
        Card(
            modifier = Modifier.testTag("podcastLeadCard"),
            style = CardStyle(
                container = ApplicationThemeAccessor.getStyle().container(),
                corners = CardShapes.large
            )
        ) {
            // getImageData returns a pair that is split into the URL and the ratio; aspectRatio
            // then derives the box height from its width, so the card's height follows the image
            // shape.
            val (imageUrl, imageRatio) = getImageData(lead)
            val modifier = Modifier.aspectRatio(imageRatio.toRatio())

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Box stacks its children in order, so drawing this first puts the scrim and the
                // text above the image.
                thumbnail(imageUrl)

                // The column fills the whole box and pushes its children to the bottom, onto the
                // darkest part of the scrim.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(scrimBrush())
                        .semantics {
                            // Exposes the children's test tags as resource ids to UI automation
                            // tools.
                            testTagsAsResourceId = true
                        },
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    logo(lead)
                    title(lead)
                    description(lead)
                    metadata(lead)
                    // With metadata's own 20dp bottom padding, the last text line sits 40dp above
                    // the card edge.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    @Composable
    fun title(lead: FeedLead) {
        // The cast throws if the detail is any other type; description, metadata and logo cast the
        // same way.
        val detail = lead.detail as PodcastLeadComponentDetail
        val title = detail.primaryText
        val style = AppTheme3.typography().titleDisplayBold().bold()
        val color = AppTheme3.colors().podcastLead().title()

        BlogText(
            modifier = Modifier
                .padding(start = 22.dp, end = 22.dp, bottom = 8.dp)
                .testTag("podcastLeadTitle"),
            text = title,
            style = style,
            color = color,
        )
    }

    @Composable
    private fun description(lead: FeedLead) {
        val detail = lead.detail as PodcastLeadComponentDetail
        val title = detail.secondaryText
        val style = AppTheme3.typography().titleDisplayBold().regular()
        val color = AppTheme3.colors().podcastLead().description()

        BlogText(
            modifier = Modifier
                .padding(start = 22.dp, end = 22.dp, bottom = 8.dp)
                .testTag("podcastLeadDescription"),
            text = title,
            style = style,
            color = color,
        )
    }

    @Composable
    fun metadata(lead: FeedLead) {
        val detail = lead.detail as PodcastLeadComponentDetail
        // The string is recomputed only when the tags value changes. Blank tags are dropped before
        // joining, so ["News", " ", "Tech"] becomes "News   •   Tech". An empty or all-blank list
        // gives an empty string.
        val metadata = remember(detail.tags) {
            detail
                .tags
                .asSequence()
                .filter { it.isNotBlank() }
                .toList()
                .joinToString(separator = "   •   ")
        }
        val style = AppTheme3.typography().titleDisplayBold().metadata()
        val color = AppTheme3.colors().podcastLead().metadata()

        BlogText(
            modifier = Modifier
                .padding(
                    start = 22.dp,
                    end = 22.dp,
                    bottom = 20.dp
                )
                .testTag("podcastLeadMetadata"),
            text = metadata,
            style = style,
            color = color,
        )
    }

    @Composable
    fun thumbnail(imageUrl: String) {
        // Passes the URL as the text argument of TextComposable, filling the box under the scrim.
        TextComposable(
            text = imageUrl,
            modifier = Modifier
                .fillMaxSize()
                .testTag("podcastLeadThumbnail")
        )
    }

    @Composable
    fun logo(lead: FeedLead) {
        val detail = lead.detail as PodcastLeadComponentDetail
        val logoUrl = detail.logo?.resolveUrl()

        // With no logo or no resolvable URL, neither the image nor its 12dp spacer is emitted, so
        // the title moves up.
        if (logoUrl != null) {
            var modifier = Modifier.height(60.dp)

            // With a ratio, the width follows the fixed 60dp height; if toRatio gives 2f, the logo
            // is 120dp wide. Without a ratio, only the height is set.
            detail.logo?.ratio?.let { ratio ->
                modifier = modifier.aspectRatio(ratio.toRatio())
            }

            TextComposable(
                text = logoUrl,
                modifier = modifier
                    .testTag("podcastLeadLogo"),
                options = ImageOptions(
                    contentScale = ContentScale.Inside
                )
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Transparent at the top, 64% black halfway down and opaque black at the bottom, so the lower
     * half behind the text is darkest.
     */
    fun scrimBrush() = Brush.verticalGradient(
        0f to Color.Transparent,
        0.5f to Color.Black.copy(alpha = 0.64f),
        1f to Color.Black
    )
}
