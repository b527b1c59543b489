/*
 * Renders a feed lead whose detail is a regular card as one horizontal inline card. On the left is
 * a thumbnail with badges and progress, in the middle a weighted text column with the title,
 * metadata, download status and progress badge, and on the right an optional overflow icon.
 * RegularInlineComponent wraps the content in a clickable BlogCard. RegularInlineContent unpacks
 * the card detail and the lead's progress and download state, then hands them to
 * InlineMediaContent and InlineDataContent, which build the smaller badge and text composables.
 * Taps on the card and on the overflow icon both go through the same onClick callback as a
 * ComponentAction that carries the lead.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun RegularInlineComponent(
    lead: FeedLead,
    onClick: (ComponentAction) -> Unit
) {
    // The cast needs the lead's detail to be a RegularCard; any other value fails the cast with an
    // exception before anything is drawn.
    val detail = lead.detail as GroupItem.Card.RegularCard
    val cardModifier = Modifier
        .fillMaxWidth()
        .testTag("inlineRegularParent")
    // A tap anywhere on the card outside the overflow icon reports the card's own title and
    // deeplinks, together with the lead.
    BlogCard(
        modifier = cardModifier,
        onClick = {
            onClick(ComponentAction(
                event = ComponentAction.Action(detail.title, detail.deeplinks),
                lead = lead
            ))
        }
    ) {
        RegularInlineContent(lead, onClick)
    }
}

@Composable
private fun RegularInlineContent(
    lead: FeedLead,
    onClick: (ComponentAction) -> Unit
) {
    // This repeats the caller's cast because this composable receives only the lead, so it has the
    // same requirement on the detail type.
    val detail = lead.detail as GroupItem.Card.RegularCard
    // IntrinsicSize.Min gives the row a definite height, equal to its tallest child's minimum
    // intrinsic height, so the fillMaxHeight thumbnail box and data column have a bounded height
    // to fill.
    val containerModifier = Modifier
        .height(IntrinsicSize.Min)
        .padding(BlogTheme.typography.inlineCard.contentPadding)
        .fillMaxWidth()
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val cardStyle = detail.cardStyle
        val image = detail.image
        val avBadge = detail.availabilityBadge
        val mediaBadge = detail.mediaBadge
        val durationBadge = detail.durationBadge
        val aspectRatio = detail.cardStyle.aspectRatio
        // The same progress state goes to the thumbnail, where it is drawn as an indicator, and to
        // the data column, where it is drawn as a badge.
        InlineMediaContent(cardStyle, image, avBadge, mediaBadge, durationBadge, aspectRatio, lead.stateOf(ProgressKey))
        // Each pair holds the text to show and the test tag it gets in InlineMetaDataText. The
        // download value is cast to DownloadState?, so a null value passes as no download, but a
        // non-null value of another type would throw.
        InlineDataContent(detail.title, windowedListOf(
            detail.formattedMetadata() to "inlineCardMetadata",
            detail.formattedDetailTags() to "inlineCardDetailTags"
        ), detail.availabilityBadge, lead.stateOf(DownloadKey).valueOrNull() as DownloadState?, lead.stateOf(ProgressKey))
        // The overflow icon sits after the weighted data column, so it keeps its natural width at
        // the row's end.
        if (detail.hasOverflowMenu) {
            Overflow(lead, detail.title, onClick)
        }
    }
}

@Composable
fun InlineMediaContent(
    cardStyle: CardStyle,
    image: ImageModel?,
    avBadge: AvailabilityBadge?,
    mediaBadge: MediaBadge,
    durationBadge: DurationLabel?,
    aspectRatio: AspectRatio?,
    progress: AsyncValue.Loaded?
) {
    // A null ratio falls back to the standard preset. With the width fixed by the theme,
    // aspectRatio sets the height to width divided by the ratio; for example, 160dp at 16/9 gives
    // 90dp.
    val ratio = aspectRatio ?: AspectRatio.Preset.Defaults.standard
    val containerModifier = Modifier
        .width(BlogTheme.typography.inlineCard.thumbnailWidth)
        .aspectRatio(ratio.toFloatRatio())
        .fillMaxHeight()
    // Box draws its children in order, so the badge column is painted over the thumbnail.
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.BottomStart
    ) {
        val progressStyle = BlogTheme.typography.inlineCard.progressStyle
        val progressColor = BlogTheme.colorScheme.contentColors.progress
        InlineThumbnail(cardStyle, image)
        // ImageBadges takes weight 1 in this column, filling the space above the indicator, so the
        // progress indicator sits along the thumbnail's bottom edge.
        Column {
            ImageBadges(mediaBadge, avBadge, durationBadge)
            ProgressIndicator(
                modifier = Modifier.testTag("inlineCardImageProgressIndicator"),
                progress = progress,
                style = progressStyle.indicator,
                color = progressColor
            )
        }
    }
}

/**
 * The RowScope receiver provides the weight modifier that lets this column take all row width left
 * over by the thumbnail and overflow icon.
 */
@Composable
fun RowScope.InlineDataContent(
    title: String,
    metaData: ImmutableList<Pair<String, String>>,
    avBadge: AvailabilityBadge?,
    downloadState: DownloadState?,
    progress: AsyncValue.Loaded?
) {
    val paddingStyle = BlogTheme.typography.inlineCard
    val columnModifier = Modifier
        .fillMaxHeight()
        .weight(1f, fill = true)
        .padding(paddingStyle.dataPadding)
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        // When not stacked, neither inner column is weighted, and the outer CenterVertically
        // arrangement centres the badge, title and data as a group.
        val stacked = paddingStyle.isStacked()
        SubscriberExclusiveBadge(avBadge)
        // When stacked, the title block and the data block share the remaining height.
        val titleModifier = if (stacked) Modifier.weight(1f, fill = true) else Modifier
        Column(
            modifier = titleModifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, if (stacked) Alignment.Bottom else Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // The spacer takes all free height in the title half, so the title is pushed down to
            // sit just above the data block.
            if (stacked) Spacer(Modifier.weight(1f, fill = true))
            InlineTitleText(title)
        }
        val dataModifier = if (stacked) Modifier.weight(1f, fill = true) else Modifier
        Column(
            modifier = dataModifier,
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list draws no metadata lines, and the download status follows directly.
            metaData.forEach { (text, clazz) ->
                InlineMetaDataText(text, clazz)
            }
            DownloadStatus(
                modifier = Modifier.testTag("inlineCardDownloadStatus"),
                downloadState = downloadState,
                style = BlogTheme.typography.inlineCard.downloadStatus,
                color = BlogTheme.colorScheme.contentColors.metaData
            )
            // The weighted spacer absorbs the column's free height, so the progress badge lands at
            // the bottom of the data column.
            Spacer(Modifier.weight(1f, fill = true))
            ProgressBadge(
                modifier = Modifier.testTag("inlineCardImageProgressBadge"),
                progress = progress,
                style = paddingStyle.progressStyle.badge,
                color = BlogTheme.colorScheme.contentColors.progress
            )
        }
    }
}

@Composable
private fun ColumnScope.ImageBadges(
    mediaBadge: MediaBadge,
    avBadge: AvailabilityBadge?,
    durationBadge: DurationLabel?
) {
    // The weight makes the badge box fill the column above the progress indicator, giving the
    // aligned badges the full thumbnail area to position in.
    val badgeModifier = Modifier
        .weight(1f)
    // The availability and media badges position themselves through their styles' alignment, while
    // the duration badge has no align modifier and takes the box's TopStart.
    Box(modifier = badgeModifier, contentAlignment = Alignment.TopStart) {
        if (avBadge != null) {
            val style = BlogTheme.typography.inlineCard.availabilityBadgeStyle
            // This composable draws nothing unless the badge type is TITLE and its text is
            // non-blank.
            InlineTitleAvailabilityBadge(
                modifier = Modifier.align(style.alignment),
                availabilityBadge = avBadge,
                badgeStyle = style
            )
        }
        val mediaStyle = BlogTheme.typography.inlineCard.mediaBadgeStyle
        BlogBadge(
            modifier = Modifier
                .align(mediaStyle.alignment)
                .testTag("inlineCardMediaIcon"),
            style = mediaBadge,
            badgeStyle = mediaStyle,
            badgeColor = BlogTheme.colorScheme.contentColors.mediaBadge
        )
        if (durationBadge != null) {
            DurationBadge(durationBadge)
        }
    }
}

@Composable
private fun InlineThumbnail(style: CardStyle, image: ImageModel?) {
    val colors = BlogTheme.colorScheme.contentColors
    val thumbnailColor: ThumbnailColor = colors.thumbnail
    // With a null image nothing is drawn here, and the box shows only the badges and the progress
    // indicator.
    if (image != null) {
        val imageModifier = Modifier
            .background(thumbnailColor.background)
            .border(BlogTheme.typography.inlineCard.borderStyle.radius)
            .testTag("inlineCardThumbnail")
        // The two ratios fall back differently: defaultRatio keeps any ratio and uses
        // AspectRatio.Default only for null, while dynamicRatio accepts only a Preset. For
        // example, a non-Preset ratio passes through as defaultRatio, but dynamicRatio becomes the
        // standard preset.
        val defaultRatio = style.aspectRatio ?: AspectRatio.Default
        val dynamicRatio = (style.aspectRatio as? AspectRatio.Preset) ?: AspectRatio.Preset.Defaults.standard
        ThumbnailImage(
            image,
            imageModifier,
            defaultRatio,
            dynamicRatio,
            options = ImageOptions(
                contentDescription = stringResource(R.string.image_description),
            ),
            request = ImageRequest(
                placeholder = ImageFactory.placeholder(R.drawable.icon_photo_unavailable, thumbnailColor.foreground)
            )
        )
    }
}

@Composable
fun Overflow(
    lead: FeedLead,
    title: String,
    onClick: (ComponentAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Icon(
        painter = painterResource(R.drawable.icon_more),
        contentDescription = stringResource(R.string.overflow_menu_button),
        modifier = modifier
            .clickable { onClick(ComponentAction(ComponentAction.Action(title, BlogSdk.deeplinks()), lead)) }
            .testTag("inlineCardOverflowMenu"),
        tint = BlogTheme.colorScheme.contentColors.overFlowMenu
    )
}

@Composable
fun InlineMetaDataText(
    metaData: String,
    clazz: String
) {
    val textStyle = BlogTheme.typography.inlineCard.metaDataText
    val textColor = BlogTheme.colorScheme.contentColors.metaData
    BlogText(
        modifier = Modifier.testTag(clazz),
        text = metaData,
        style = textStyle,
        color = textColor
    )
}

@Composable
private fun DurationBadge(
    text: DurationLabel,
) {
    val textStyle = BlogTheme.typography.inlineCard.durationBadgeText
    val textColor = BlogTheme.colorScheme.contentColors.durationBadge
    // Modifier order matters here. The outer 8dp padding offsets the badge from the thumbnail's
    // start and bottom edges, drawBehind fills only the area inside it, and the inner padding
    // insets the text. The background therefore spans the text plus 8dp on each side and 4dp above
    // and below.
    BlogText(
        modifier = Modifier
            .padding(start = 8.dp, bottom = 8.dp)
            .drawBehind { drawRect(textColor.background) }
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("inlineCardDurationBadge"),
        text = text.title,
        style = textStyle,
        color = textColor.foreground
    )
}

@Composable
private fun SubscriberExclusiveBadge(
    avBadge: AvailabilityBadge?
) {
    // Each matching badge type maps to a drawable and content-description pair, and FAMILY_BUNDLE
    // uses the premium_exclusive text. A null badge or any other type gives null, so no image is
    // shown.
    val pair = when (avBadge?.type) {
        BadgeType.SUBSCRIPTION_REQUIRING -> R.drawable.subscriber_exclusive_left_aligned to R.string.subscriber_exclusive
        BadgeType.FAMILY_BUNDLE -> R.drawable.family_bundle_exclusive_left_aligned to R.string.premium_exclusive
        else -> null
    }
    if (pair != null) {
        Image(
            painter = painterResource(pair.first),
            contentDescription = stringResource(pair.second),
            modifier = Modifier
                .padding(bottom = 4.dp)
                .testTag("inlineCardSubscriberBadge"),
            alignment = Alignment.TopStart
        )
    }
}

@Composable
fun InlineTitleText(
    title: String
) {
    val textStyle = BlogTheme.typography.inlineCard.titleText
    val textColor = BlogTheme.colorScheme.contentColors.title
    BlogText(
        modifier = Modifier.testTag("inlineCardTitle"),
        text = title,
        style = textStyle,
        color = textColor
    )
}

@Composable
private fun InlineTitleAvailabilityBadge(
    modifier: Modifier = Modifier,
    availabilityBadge: AvailabilityBadge,
    badgeStyle: AvailabilityBadgeStyle
) {
    val colors = BlogTheme.colorScheme.contentColors
    val text = availabilityBadge.text
    // Badges of other types draw nothing here; SUBSCRIPTION_REQUIRING and FAMILY_BUNDLE are shown
    // instead by SubscriberExclusiveBadge in the data column.
    if (!text.isNullOrBlank() && availabilityBadge.type == BadgeType.TITLE) {
        val textStyle = badgeStyle.textStyle
        val textColor = colors.availabilityBadgeText
        BlogText(
            modifier = modifier
                .padding(start = 4.dp, bottom = 4.dp)
                .drawBehind {
                    // The 1dp corner radius is converted to pixels in the draw scope. The rounded
                    // rectangle covers everything inside the outer 4dp padding, including the 2dp
                    // horizontal inner padding around the text.
                    val radius = 1.dp.toPx()
                    drawRoundRect(
                        color = colors.availabilityBadgeBackground,
                        cornerRadius = CornerRadius(radius, radius)
                    )
                }
                .padding(horizontal = 2.dp)
                .testTag("inlineCardAvailabilityBadge"),
            text = text,
            style = textStyle,
            color = textColor
        )
    }
}
