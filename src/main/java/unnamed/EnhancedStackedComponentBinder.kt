/*
 * Renders an enhanced stacked feed card with Jetpack Compose and turns taps on it into
 * ComponentAction events. The first path runs from Bind to renderEnhancedStackedComponent, which
 * wraps renderContent in CardContent. That content is a thumbnail plus a headline whose subtitle,
 * badge and metadata slots are passed as composable lambdas, styled through cardStyleProvider and
 * textColorMapper. The second path runs from RenderEnhancedStackedComponent through CuentoCard to
 * RenderContent and BottomContainer, reading AppTheme2 and the item's detail instead of its
 * component. Every path casts the item to GroupItem.Enhanced, and each event carries the whole
 * FeedLead.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import unnamed.AdaptiveCardModel.GroupItem

/**
 * isHighlighted is the value Bind uses; listItemStyle is handed to both the thumbnail and the
 * overflow menu as an image resolver; trailingColorMapper reaches only the overflow menu;
 * imageLoader is used only by the RenderContent path.
 */
class EnhancedStackedComponentBinder(
    private val onClick: (ComponentAction) -> Unit,
    private val isHighlighted: Boolean = true,
    private val cardStyleProvider: StyleProvider = DefaultStyleProvider(),
    private val textColorMapper: ColorProvider = IdentityEnhancer(),
    private val layoutConfig: ResourceStrings,
    private val listItemStyle: ImageIdResolver = DefaultImageIdResolver(),
    private val trailingColorMapper: ColorProvider = IdentityEnhancer(),
    val imageLoader: ImageRequest = ImageLoader5.create(),
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(data: FeedLead) {
        // The constructor values are forwarded here, while renderEnhancedStackedComponent takes
        // them as parameters so other callers can pass their own.
        renderEnhancedStackedComponent(data, isHighlighted, onClick)
    }

    @Composable
    fun renderEnhancedStackedComponent(
        data: FeedLead,
        isHighlighted: Boolean,
        onClick: (ComponentAction) -> Unit,
    ) {
        // Unchecked cast, so a FeedLead whose component is any other GroupItem kind throws
        // ClassCastException during composition.
        val groupItem = data.component as GroupItem.Enhanced
        val style = stackedCardStyle(groupItem)
        val surfaceColor = AppTheme.colorScheme.surface
        // The container color is derived from the component, with the theme's surface color as its
        // input.
        var paintBlend = cardColor(data.component, surfaceColor)
        // Lead cards use composedFillMaxParentWidth and every other card uses fillMaxWidth;
        // semantics(true) merges the card's children into one accessibility node whose state
        // description comes from applyStateDescription.
        val modifier = (if (CardStyles.isLeadCard(data.component)) {
            Modifier.composedFillMaxParentWidth()
        } else {
            Modifier.fillMaxWidth()
        }
                ).wrapContentHeight().semantics(true) {applyStateDescription(data, this)}
            .testTag("enhancedStackedCardParent")
        val weight = style.containerStyle
        // The event is built inside the lambda, so createClickEvent runs only when the card is
        // tapped, not on every recomposition.
        val function = {
           invokeClick(onClick, data)
        }
        CardContent(
            modifier = modifier,
            styling = weight,
            containerColor = paintBlend,
            onClick = function,
            content = {
                renderContent(data, isHighlighted)
            }
        )
    }

    @Composable
    fun renderContent(data: FeedLead, isHighlighted: Boolean) {
        val groupItem = data.component as GroupItem.Enhanced
        val style = stackedCardStyle(groupItem)
        val stringValue = ComponentTheme.colors.stackedCardColors
        // Keyed on groupItem and the theme colors, so resolved colors are recomputed when
        // either changes.
        val final = remember(groupItem, stringValue) { textColorMapper.resolve(data.component, stringValue) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The resolved badge goes to the thumbnail twice: as the badge itself and as the flag
            // after shape, which is true only when it is a DurationBadge.
            val badge = resolveBadge(groupItem)
            val image = groupItem.image
            val mediaBadge = groupItem.mediaBadge
            val imageStyle = style.imageStyle
            val variant = groupItem.cardStyle.variant
            val mediaStyle = style.mediaContainerStyle
            val stateBadge = groupItem.stateBadge
            val overlayStyle = style.overlayStyle
            val shape = style.thumbnailShape
            // Arguments are positional, so their order must match StackedCardThumbnailContent's
            // parameter list exactly; swapping two same-typed values would compile and misrender.
            StackedCardThumbnailContent(
                image,
                final,
                imageStyle,
                mediaBadge,
                isHighlighted,
                badge,
                mediaStyle,
                stateBadge,
                overlayStyle,
                layoutConfig,
                variant,
                shape,
                badge is DurationBadge,
                listItemStyle
            )
            val text = groupItem.primaryText
            val weight = style.headlineTextStyle
            val styleProvider = style.contentPadding
            val j1 = style.headlineSpacing
            val j = final.headlineColor
            val list = groupItem.tags.toTagList()
            // These slots are composable lambdas, so StackedCardHeadlineContent decides whether
            // and where to call them; the trailing slot has RowScope as its receiver so it is
            // placed inside a row.
            val renderSubtitle2: @Composable () -> Unit = {renderSubtitle(style, groupItem, final)}
            val renderLeadingIcon2: @Composable () -> Unit = {renderLeadingIcon(groupItem, style)}
            val renderMetadataRow2: @Composable () -> Unit = {renderMetadataRow(groupItem, final, style, data)}
            val renderTrailingIcon2: @Composable RowScope.() -> Unit = {renderTrailingIcon(groupItem, style)}
            // Positional again: text, headline style, headline color, the four slots, padding,
            // spacing and tags must follow the callee's parameter order.
            StackedCardHeadlineContent(
                text,
                weight,
                j,
                renderSubtitle2,
                renderLeadingIcon2,
                renderMetadataRow2,
                renderTrailingIcon2,
                styleProvider,
                j1,
                list
            )
        }
    }

    @Composable
    private fun renderSubtitle(style: StackedCardStyle, groupItem: GroupItem.Enhanced, color: StackedCardColors) {
        // The subtitle text is the item's secondaryText, offset from the headline by
        // subtitleTopPadding.
        BlogText(
            modifier = Modifier
                .padding(top = style.subtitleTopPadding)
                .testTag("stackedCardSubtitle2"),
            text = groupItem.secondaryText,
            labelStyle = style.subtitleTextStyle,
            textColor = color.subtitleColor
        )
    }

    @Composable
    private fun renderLeadingIcon(groupItem: GroupItem.Enhanced, cardStyle: StackedCardStyle) {
        // The leading slot draws cardBadgeSection, while the trailing slot draws
        // preTitleCardBadgeSection; both use the same badgeStyle.
        cardBadgeSection(groupItem, cardStyle.badgeStyle)
    }

    @Composable
    private fun renderMetadataRow(
        groupItem: GroupItem.Enhanced,
        color: StackedCardColors,
        style: StackedCardStyle,
        data: FeedLead,
    ) {
        // Builds the metadata string with the accent color applied, and the length check below
        // reads its result.
        val styledContent = RelativeTimeFormatter.styleContent(groupItem, color.metadataAccentColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(style.metadataPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty metadata string draws no label, but the row is still laid out and can still
            // hold the overflow menu.
            if (styledContent.length > 0) {
                BlogLabel(
                    modifier = Modifier.testTag("CARD_METADATA"),
                    text = styledContent,
                    labelStyle = style.metadataTextStyle,
                    textColor = color.metadataColor
                )
            }
            // The overflow menu appears only when the call to action has an overflowMenu; the
            // weighted Spacer pushes it to the row's end. Its clicks go to the constructor's
            // onClick, not to the onClick parameter of renderEnhancedStackedComponent.
            val overflowItems = groupItem.action?.overflowMenu
            if (overflowItems != null) {
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                overflowMenu(
                    options = overflowItems,
                    data = data,
                    imageResolver = listItemStyle,
                    colorProvider = trailingColorMapper,
                    onClick = onClick
                )
            }
        }
    }

    @Composable
    private fun renderTrailingIcon(
        groupItem: GroupItem.Enhanced,
        cardStyle: StackedCardStyle,
    ) {
        preTitleCardBadgeSection(
            component = groupItem,
            style = cardStyle.badgeStyle
        )
    }

    /**
     * Runs inside the semantics block on the card modifier and repeats the GroupItem.Enhanced
     * cast, so a wrong component type fails here as well.
     */
    private fun applyStateDescription(data: FeedLead, receiver: SemanticsPropertyReceiver) {
        receiver.stateDescription = ContentDescriptions.stateDescription(data.component as GroupItem.Enhanced, layoutConfig)
    }

    /**
     * Builds the event and then hands it to whichever callback the caller supplied.
     */
    private fun invokeClick(function: (ComponentAction) -> Unit, data: FeedLead) {
        val createClickEvent = createClickEvent(data)
        function(createClickEvent)
    }

    /**
     * Payload events carry the primary text and tapAction; buildCardEvent builds an Action2
     * instead for the other render path.
     */
    private fun createClickEvent(data: FeedLead): ComponentAction {
        val groupItem = data.component as GroupItem.Enhanced
        return ComponentAction(ComponentAction.Payload(
                text = groupItem.primaryText,
                tapAction = groupItem.tapAction
            ), 
            data
        )
    }

    /**
     * Reads theme styles and calls remember, so it must run during composition; each call site
     * keeps its own remembered slot.
     */
    @Composable
    fun stackedCardStyle(groupItem: GroupItem.Enhanced): StackedCardStyle {
        val baseStyle = ComponentTheme.styles.stackedCardStyle
        val typography = ComponentTheme.styles.typography
        // Keyed on groupItem and the theme's base style and typography, so the style is rebuilt
        // when any of them changes.
        return remember(groupItem, baseStyle, typography) {
            cardStyleProvider.createStyle(groupItem, baseStyle, typography)
        }
    }

    // A duration badge takes precedence over the gallery count badge.
    fun resolveBadge(groupItem: GroupItem.Enhanced): ThumbnailBadge? {
        // A duration badge wins when present. Otherwise a gallery badge is copied with a label
        // that formats gallery_count_badge using the badge's title. When both are null the result
        // is null.
        return groupItem.durationBadge ?: groupItem.galleryBadge?.let { galleryBadge ->
            galleryBadge.withLabel(layoutConfig.getString(StringResources.gallery_count_badge, galleryBadge.title))
        }
    }

    /**
     * Reads feedLead.detail, not feedLead.component, and casts it to GroupItem.Enhanced, so that
     * property must hold an enhanced item.
     */
    @Composable
    fun BottomContainer(
            feedLead: FeedLead,
            style: StackedComponentStyle,
            colors: StackedComponentColorScheme
    ) {

        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced
        Column(
                modifier = Modifier.backgroundModifier(style.padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title takes weight(1f), so the overflow button after it keeps its fixed size
                // at the row's end.
                BlogText(
                        modifier = Modifier
                                .weight(1f)
                                .testTag("stackedCardTitle"),
                        text = enhancedAnatomy.primaryText,
                        style = style.title,
                        colors = colors.title
                )

                // These menu clicks also go to the constructor's onClick, with the primary text
                // passed as the menu's title argument.
                if (enhancedAnatomy.isOverflowMenu()) {
                    overflowMenu(
                            feedLead,
                            enhancedAnatomy.primaryText,
                            onClick,
                            Modifier
                                    .padding(style.overflowMenuStyle.overflowPadding)
                                    .size(style.overflowMenuStyle.overflowButtonSize)
                                    .testTag("stackedCardOverflowMenu")
                    )
                }
            }

            // Fixed 4dp gap between the title row and the secondary text.
            Spacer(modifier = Modifier.height(4.dp))

            BlogText(
                    modifier = Modifier.testTag("stackedCardMetadataTags"),
                    text = enhancedAnatomy.secondaryText,
                    style = style.secondaryTextStyle,
                    colors = colors.secondaryText
            )

            MetadataDetailTagText(
                    text = enhancedAnatomy.joinTopics,
                    style = style,
                    colors = colors,
                    modifier = Modifier.padding(top = 12.dp)
            )

            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom
            ) {

                // Null when the call to action is missing or has no inline items; the click below
                // then sends a null title and Uri.parse of an empty string.
                val inlineContent = enhancedAnatomy.asset()
                Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {

                    // first() requires detailTags to be non-empty; an empty list throws
                    // NoSuchElementException while composing.
                    MetadataDetailTagText(
                            text = enhancedAnatomy.detailTags.first(),
                            style = style,
                            colors = colors,
                            modifier = Modifier
                                    .padding(top = 12.dp)
                                    .testTag("stackedCardMetadataDetailTags"))

                    // The download status receives the value unwrapped by entryValue, while
                    // ProgressBadge below receives the raw entry found under ProgressStateKey.
                    DownloadStatus(
                            modifier = Modifier.testTag("stackedCardDownloadStatus"),
                            downloadState = entryValue(findEntry(feedLead, DownloadStateKey)),
                            style = style.downloadStatusStyle,
                            colors = colors.download
                    )

                    ProgressBadge(
                            modifier = Modifier.testTag("stackedCardProgressBadge"),
                            progressState = findEntry(feedLead, ProgressStateKey),
                            style = style.progressBadgeStyle,
                            colors = colors.progress
                    )
                }
                // The weighted Spacer pushes the inline button to the end; the row's Bottom
                // alignment lines the button up with the bottom of the tag column.
                Spacer(modifier = Modifier.weight(1f))
                InlineActionButton(
                        content = inlineContent,
                        modifier = Modifier
                                .testTag("stackedCardInlineButton")
                                .padding(top = 12.dp)
                ) {
                    // Builds an Action2 event from the inline content and sends it through the
                    // constructor's onClick.
                    onClick(
                            ComponentAction(
                                    ComponentAction.Action2(
                                            title = inlineContent?.title,
                                            launchUri = Uri.parse(
                                                    inlineContent?.uriString ?: "")),
                                    feedLead
                            )
                    )
                }
            }
        }
    }

    /**
     * The onClick parameter serves only the thumbnail tap; badges and the bottom container do not
     * use it.
     */
    @Composable
    fun RenderContent(feedLead: FeedLead,
            isActive: Boolean,
            onClick: () -> Unit) {
        val style = AppTheme2.cardStyle
        val colors: StackedComponentColorScheme = AppTheme2.cardColors
        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced

        // A missing aspect ratio falls back to the STACK_16_9 preset's ratio, so the thumbnail box
        // always has a fixed ratio.
        val aspectRatio: AspectRatio? = enhancedAnatomy.cardStyle.aspectRatio

        Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks its children, so the badge and progress column is drawn over the
            // thumbnail from the top-start corner.
            Box(
                    modifier = Modifier.aspectRatio((aspectRatio ?: AspectRatioPreset.STACK_16_9.ratio).toRatio()),
                    contentAlignment = Alignment.TopStart
            ) {
                StackedThumbnail(
                        modifier = Modifier.testTag("stackedCardThumbnail"),
                        content = enhancedAnatomy.thumbnail,
                        primaryText = enhancedAnatomy.primaryText,
                        colors = colors,
                        style = style.thumbnailStyle,
                        onClick = onClick,
                        imageRequest = imageLoader)

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // isActive is shown as the live flag, and the state icon is read from
                    // stateBadge, so stateBadge must be non-null here.
                    ImageBadges(
                            mediaType = enhancedAnatomy.mediaBadge,
                            live = isActive,
                            stateIcon = enhancedAnatomy.stateBadge.icon,
                            availabilityIcon = enhancedAnatomy.availabilityBadge,
                            style = style,
                            colors = colors
                    )
                    // Uses the same ProgressStateKey entry as ProgressBadge in BottomContainer,
                    // rendered with the indicator style.
                    ProgressIndicator(
                            modifier = Modifier.testTag("stackedCardProgressIndicator"),
                            progressState = findEntry(feedLead, ProgressStateKey),
                            style = style.progressIndicatorStyle,
                            colors = colors.progress,
                    )
                }
            }

            BottomContainer(
                    feedLead = feedLead,
                    style = style,
                    colors = colors)
        }
    }

    /**
     * A tap on the card surface goes to onCardSelected and a tap on the thumbnail goes to
     * onCardTapped; each builds its event with buildCardEvent when clicked.
     */
    @Composable
    fun RenderEnhancedStackedComponent(feedLead: FeedLead,
            isActive: Boolean,
            onCardSelected: (ComponentAction) -> Unit,
            onCardTapped: (ComponentAction) -> Unit) = CuentoCard(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("enhancedStackedCardParent"),
            onClick = {
                onCardSelected(buildCardEvent(feedLead))
            }
    ) {
        RenderContent(feedLead, isActive) { onCardTapped(buildCardEvent(feedLead)) }
    }

    /**
     * The launch target is the item's tapAction, and the whole FeedLead rides along with the
     * action.
     */
    fun buildCardEvent(feedLead: FeedLead): ComponentAction {
        val enhancedAnatomy = feedLead.detail as GroupItem.Enhanced
        return ComponentAction(
                ComponentAction.Action2(
                        title = enhancedAnatomy.primaryText,
                        launchUri = enhancedAnatomy.tapAction
                ),
                feedLead
        )
    }

    /**
     * Shorthand used by asset(); it is callToAction under a local name and may be null.
     */
    private val GroupItem.Enhanced.action: TapAction?
        get() = callToAction

    /**
     * First inline content of the card's action, if there is one.
     */
    private fun GroupItem.Enhanced.asset(): InlineContent? = if (action?.inline != null) {
        // An empty inline list yields null, as a missing list does.
        action?.inline?.firstOrNull()
    } else {
        // Null when the call to action or its inline list is absent.
        null
    }
}
