/*
 * Composes the parts of a stacked card: a badge box over the image area, and a bottom block with
 * the title, the overflow menu, metadata, subtitles, download and progress state, and an inline
 * action button. Each part takes its layout from the style argument and its colours from the
 * colour-scheme argument, using that part's own sub-entry. User actions leave through onAction as
 * ComponentAction values that carry the feed lead. Test tags on each element let UI tests find it.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import unnamed.CardData.Content.RegularCard

@Composable
public fun ColumnScope.ImageBadges(
    m: MediaBadge,
    showMediaBadge: Boolean,
    t: BlogBadgeType,
    cba: AvailabilityBadge2?,
    s: StackedComponentStyle,
    cs: StackedComponentColorScheme
) {
    // Weight 1 gives the box the column's leftover height, so badges aligned inside it can reach
    // the far edges of that space.
    Box(
        modifier = Modifier.weight(1F),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the media badge depends on a flag; the state and availability badges are always
        // composed, and a null availability badge is passed straight through.
        if (showMediaBadge) {
            BadgeIcon(
                modifier = Modifier
                    .align(s.mediaBadge.alignment)
                    .testTag("stackedCardMediaBadge"),
                badge = m,
                descriptionStyle = s.mediaBadge,
                colorScheme = cs.mediaBadge
            )
        }
        // With no align modifier, the state badge sits at the box's TopStart content alignment.
        StateBadge(
            modifier = Modifier.testTag("stackedCardStateBadge"),
            type = t,
            textStyle = cs.stateBadge.textColor,
            backgroundColor = cs.stateBadge.backgroundColor,
            badgeStyle = s.stateBadge,
        )
        renderAvailabilityBadge(
            modifier = Modifier
                .align(s.availabilityBadge.alignment)
                .testTag("stackedCardAvailabilityBadge"),
            badge = cba,
            textStyle = cs.availabilityBadge.textColor,
            startColor = cs.availabilityBadge.backgroundColor,
            backgroundStyle = s.availabilityBadge
        )
    }
}

/**
 * Used for both subtitle lines. Null content is passed to BlogText unchanged, and the caller's
 * modifier gets 4 dp of top and end padding.
 */
@Composable
public fun MetadataDetailTagText(
    content: String?,
    s: StackedComponentStyle,
    cs: StackedComponentColorScheme,
    modifier: Modifier = Modifier
) {
    BlogText(
        content = content,
        style = s.metadataDetailTag,
        colors = cs.metadataDetail,
        modifier = modifier.padding(top = 4.dp, end = 4.dp)
    )
}

@Composable
public fun RegularStackedBottomContent(
    l: FeedLead,
    s: StackedComponentStyle,
    cs: StackedComponentColorScheme,
    onAction: (ComponentAction) -> Unit
) {
    // Precondition: l.detail must be a RegularCard, otherwise this cast throws ClassCastException.
    val regularCard = l.detail as RegularCard
    Column(
        modifier = Modifier.styled(s.bottomContent),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(verticalAlignment = Alignment.Top) {
            BlogText(
                content = regularCard.title,
                style = s.title,
                colors = cs.title,
                modifier = Modifier
                    .weight(1F)
                    .padding(s.title.padding)
                    .testTag("stackedCardTitle")
            )
            // When the card has no overflow menu, nothing is composed here and the weighted title
            // spans the whole row.
            if (regularCard.hasOverflowMenu) {
                l.overflowMenu(
                    title = regularCard.title,
                    modifier = Modifier
                        .padding(s.overflowMenu.padding)
                        .size(s.overflowMenu.size)
                        .testTag("stackedCardOverflowMenu"),
                    onAction = onAction
                )
            }
        }
        BlogText(
            content = metadataTagsText(regularCard),
            style = s.metaData,
            colors = cs.metaData,
            modifier = Modifier
                .padding(top = 4.dp)
                .testTag("stackedCardMetadataTags")
        )

        // Bottom alignment lines the button up with the end of the detail column, and the weighted
        // spacer pushes the button to the row's end.
        Row(verticalAlignment = Alignment.Bottom) {
            val inlineButton = regularCard.firstDetailItem()
            Column(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
                verticalArrangement = Arrangement.Top
            ) {
                // Subtitles fill at most two slots. firstOrNull and getOrNull return null for
                // short lists, so a card with one subtitle passes null to the second slot.
                MetadataDetailTagText(
                    regularCard.subtitles.firstOrNull(),
                    s,
                    cs,
                    Modifier.testTag("stackedCardSubtitle2")
                )
                MetadataDetailTagText(
                    regularCard.subtitles.getOrNull(1),
                    s,
                    cs,
                    Modifier.testTag("stackedCardSubtitle3")
                )
                // The looked-up decoration value is cast to a nullable DownloadState, so an absent
                // value reaches DownloadStatus as null.
                DownloadStatus(
                    Modifier.testTag("stackedCardDownloadStatus"),
                    decorationValue(findDecoration(l, DownloadStatusKey)) as DownloadState?,
                    s.downloadStatus,
                    cs.metadataDetail
                )
                ProgressBadge(
                    Modifier.testTag("stackedCardProgressBadge"),
                    findDecoration(l, ProgressKey),
                    s.progressBadge,
                    cs.progressBadge
                )
            }
            Spacer(modifier = Modifier.weight(1F))
            InlineActionButton(
                content = inlineButton,
                modifier = Modifier
                    .testTag("stackedCardInlineButton")
                    .padding(top = 12.dp),
                onClick = call@{
                    // A missing button or uri falls back to an empty string, so Uri.parse always
                    // gets a non-null argument; actionId is still null when there is no button.
                    var uri = inlineButton?.uri ?: ""
                    onAction(
                        ComponentAction(
                            action = ComponentAction.InlineButtonAction(
                                actionId = inlineButton?.actionId,
                                uri = Uri.parse(uri),
                            ),
                            lead = l
                        )
                    )
                },
            )
        }

    }
}

// First inline button of the card, if any.
fun RegularCard.firstDetailItem(): InlineContent? {
    // A null from resolveType or buttons, or an empty button list, gives null.
    return resolveType()?.buttons?.firstOrNull()
}
