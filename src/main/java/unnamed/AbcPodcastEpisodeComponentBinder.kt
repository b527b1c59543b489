/*
 * Renders a podcast episode as a tappable feed card with a title row, an optional now-playing icon
 * and a description that can switch between a line-limited and a full view. Bind casts the lead's
 * detail to PodcastEpisodeComponentDetail and reads the episode through the content delegate;
 * Title, CurrentlyPlayingIcon and Description each repeat that read from the same lead. Tapping
 * the card passes an OpenUrl action to onAction only when the episode has a tap URI. Description
 * measures the text to decide whether CollapseExpandAction is shown, and that action draws its
 * arrow through the inline content map built by collapseExpandInlineContentIcons.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Card binder whose only outward effect is calling onAction with a ComponentAction when the card
 * is tapped.
 */
class AbcPodcastEpisodeComponentBinder(
    val onAction: (ComponentAction) -> Unit,
) : ComponentBinder.ComponentBinder {

    /**
     * The cast throws if the lead's detail is not a PodcastEpisodeComponentDetail, and the same
     * holds for the casts in Description and Title.
     */
    @Composable
    override fun Bind(component: FeedLead) {
        val detail = component.detail as PodcastEpisodeComponentDetail
        val podcast by detail.content
        CuentoCard(
            modifier = Modifier.testTag("podcastEpisodeCard"),
            onClick = { openEpisode(podcast, component) },
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The row scope is passed explicitly so Title can apply weight and the icon
                    // stays at the row's end.
                    Title(this, component)
                    CurrentlyPlayingIcon(this, component)
                }
                Description(component)
            }
        }
    }

    /**
     * Shows the episode description, limited to the configured number of lines while collapsed, with a
     * collapse/expand action when the text does not fit.
     */
    @Composable
    fun Description(component: FeedLead) = BoxWithConstraints(
        modifier = Modifier.padding(horizontal = 12.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val detail = component.detail as PodcastEpisodeComponentDetail
            val podcast by detail.content
            // Uses the first DescriptionState among the episode's behaviors, or null if there is
            // none; it is recomputed only when the episode changes.
            val truncationState = remember(podcast) { podcast.behaviors.firstOrNull { it is DescriptionState } as DescriptionState? }
            // Starts true only when a DescriptionState exists with initiallyExpanded set, survives
            // recreation, and resets when the episode changes.
            var expandedState by rememberSaveable(podcast) { mutableStateOf(truncationState?.initiallyExpanded == true) }
            val bodyStyle = AppTheme3.typography.podcastEpisode.body
            // When expandedState is true the text is limited to the DescriptionState's maxLines,
            // otherwise it is unlimited. checkNotNull holds because expandedState can only become
            // true when truncationState exists: it starts true only in that case, and the toggle
            // is drawn only when it is non-null.
            val textStyle = bodyStyle.copy(maxLines = if (expandedState) checkNotNull(truncationState).maxLines else Int.MAX_VALUE)

            val textMeasurer = rememberTextMeasurer()
            // Measured against the configured line limit, again whenever the text or width changes, to decide whether the action is needed
            val truncated = remember(podcast, truncationState, this@BoxWithConstraints.constraints) {
                val result = textMeasurer.measure(
                    text = podcast.text,
                    style = textStyle.textStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = truncationState?.maxLines ?: Int.MAX_VALUE,
                    constraints = this@BoxWithConstraints.constraints
                )
                // Example: with maxLines 3 and text that needs 5 lines at this width, the
                // measurement overflows and fills all 3 lines, so this is true; text that fits in
                // 2 lines does not overflow, so it is false. Because the measurement always uses
                // maxLines, toggling expandedState does not change the result.
                result.hasVisualOverflow && (truncationState?.maxLines ?: Int.MAX_VALUE) <= result.multiParagraph.lineCount
            }

            // Bottom padding is dropped when the action follows, because the action supplies its
            // own 12dp bottom padding.
            BlogText(
                text = podcast.text,
                modifier = Modifier
                    .padding(
                        top = 12.dp,
                        bottom = if (truncated && truncationState != null) 0.dp else 12.dp
                    )
                    .testTag("podcastEpisodeDescription"),
                style = textStyle,
                color = AppTheme3.colors.podcastEpisode.description
            )

            if (truncated) {
                CollapseExpandAction(
                    truncationState,
                    expandedState,
                    onClick = { expandedState = !expandedState }
                )
            }
        }
    }

    @Composable
    fun CollapseExpandAction(
        truncationState: DescriptionState?,
        expandedState: Boolean,
        onClick: () -> Unit
    ) {
        // Draws nothing without a DescriptionState, so a missing state never shows a toggle.
        if (truncationState != null) {
            val linkColor = AppTheme3.colors.podcastEpisode.link
            val annotatedString = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = linkColor,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // The expand string and down arrow go with expandedState true, that is the
                    // line-limited view; the collapse string and up arrow go with the unlimited
                    // view.
                    append(
                        stringResource(
                            if (expandedState) StringResourceIds.podcast_episode_description_expand_text
                            else StringResourceIds.podcast_episode_description_collapse_text
                        )
                    )
                }
                // These ids must match the keys in collapseExpandInlineContentIcons, or no icon is
                // drawn.
                appendInlineContent(if (expandedState) "arrowDown" else "arrowUp")
            }

            Text(
                text = annotatedString,
                modifier = Modifier
                    .padding(top = 6.dp, bottom = 12.dp)
                    .clickable(onClick = onClick)
                    .testTag("podcastEpisodeExpandCollapseDescription"),
                style = AppTheme3.typography.podcastEpisode.link.textStyle,
                color = linkColor,
                inlineContent = collapseExpandInlineContentIcons(AppTheme3.typography.podcastEpisode.body.textStyle.fontSize, linkColor)
            )
        }
    }

    @Composable
    fun CurrentlyPlayingIcon(rowScope: RowScope, component: FeedLead) = with(rowScope) {
        // The icon is only shown while PlaybackChecker reports this lead as playing; it has no
        // content description, so it is decorative.
        if (PlaybackChecker.isCurrentlyPlaying(component)) {
            val painter = ImageVector.vectorResource(id = DrawableIds.icon_volume )
            Icon(
                imageVector = painter,
                contentDescription = null,
                modifier = Modifier.padding(12.dp).testTag("podcastEpisodeCurrentlyPlayingIcon"),
                tint = AppTheme3.colors.podcastEpisode.accent
            )
        }
    }

    @Composable
    fun Title(rowScope: RowScope, component: FeedLead) {
        val detail = component.detail as PodcastEpisodeComponentDetail
        val podcast by detail.content
        BlogText(
            text = podcast.title,
            modifier = with(rowScope) {
                // Weight 1 lets the title take all width left over after the optional icon.
                Modifier.padding(horizontal = 12.dp).weight(1f)
            }.testTag("podcastEpisodeTitle"),
            style = AppTheme3.typography.podcastEpisode.heading,
            color = AppTheme3.colors.podcastEpisode.title
        )
    }

    /**
     * Does nothing when the episode has no tap URI, so such cards ignore taps.
     */
    private fun openEpisode(podcast: Podcast, component: FeedLead) {
        val uri = podcast.tapAction
        if (uri != null) {
            onAction.invoke(ComponentAction(ComponentAction.OpenUrl(uri = uri), component))
        }
    }

    /**
     * Both placeholders are square and sized to the body font size, not the link style, so the
     * arrow scales with the description text, e.g. 16sp text gives a 16sp by 16sp icon.
     */
    fun collapseExpandInlineContentIcons(fontSize: TextUnit, linkColor: Color) = mapOf(
        "arrowDown" to InlineTextContent(
            Placeholder(fontSize, fontSize, PlaceholderVerticalAlign.TextCenter)
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = linkColor)
        },
        "arrowUp" to InlineTextContent(
            Placeholder(fontSize, fontSize, PlaceholderVerticalAlign.TextCenter)
        ) {
            Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null, tint = linkColor)
        },
    )
}
