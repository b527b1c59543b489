package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import unnamed.ComponentData.GroupItem

class EnhancedStackedComponentBinder(
    private val onClick: (ComponentAction) -> Unit,
    private val isHighlighted: Boolean = true,
    private val cardStyleProvider: StyleProvider = DefaultStyleProvider(),
    private val textColorMapper: ColorProvider = IdentityEnhancer(),
    private val layoutConfig: ResourceStrings,
    private val listItemStyle: ImageIdResolver = DefaultImageIdResolver(),
    private val trailingColorMapper: ColorProvider = IdentityEnhancer(),
) : ComponentBinders.ComponentBinder {

    @Composable
    override fun bind(data: FeedLead) {
        // Passes the constructor's highlight flag and click handler;
        // renderEnhancedStackedComponent can also be called directly with other values.
        renderEnhancedStackedComponent(data, isHighlighted, onClick)
    }

    @Composable
    fun renderEnhancedStackedComponent(
        data: FeedLead,
        isHighlighted: Boolean,
        onClick: (ComponentAction) -> Unit,
    ) {
        // Throws ClassCastException unless the component is GroupItem.Enhanced, so this binder
        // must only be given feeds whose component has that type; the same cast is repeated in
        // renderContent, applyStateDescription and createClickEvent.
        val groupItem = data.component as GroupItem.Enhanced
        val style = stackedCardStyle(groupItem)
        val surfaceColor = AppTheme.colorScheme.surface
        var paintBlend = cardColor(data.component, surfaceColor)
        // Lead cards size against the parent's width; every other card fills the available width.
        val modifier = (if (CardStyles.isLeadCard(data.component)) {
            Modifier.composedFillMaxParentWidth()
        } else {
            Modifier.fillMaxWidth()
        }
                ).wrapContentHeight().semantics(true) {applyStateDescription(data, this)}
            .testTag("enhancedStackedCardParent")
        val weight = style.containerStyle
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
        // Also keyed only on groupItem, so resolved colors keep their first value until a
        // different item is bound, even if the theme colors change.
        val final = remember(groupItem) { textColorMapper.resolve(data.component, stringValue) }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val badge = resolveBadge(groupItem)
            val image = groupItem.image
            val mediaBadge = groupItem.mediaBadge
            val imageStyle = style.imageStyle
            val variant = groupItem.cardStyle.variant
            val mediaStyle = style.mediaContainerStyle
            val stateBadge = groupItem.stateBadge
            val overlayStyle = style.overlayStyle
            val shape = style.thumbnailShape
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
            // These are passed as slots, so they compose inside StackedCardHeadlineContent's
            // layout rather than here.
            val renderSubtitle2: @Composable () -> Unit = {renderSubtitle(style, groupItem, final)}
            val renderLeadingIcon2: @Composable () -> Unit = {renderLeadingIcon(groupItem, style)}
            val renderMetadataRow2: @Composable () -> Unit = {renderMetadataRow(groupItem, final, style, data)}
            val renderTrailingIcon2: @Composable RowScope.() -> Unit = {renderTrailingIcon(groupItem, style)}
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
        cardBadgeSection(groupItem, cardStyle.badgeStyle)
    }

    @Composable
    private fun renderMetadataRow(
        groupItem: GroupItem.Enhanced,
        color: StackedCardColors,
        style: StackedCardStyle,
        data: FeedLead,
    ) {
        val styledContent = RelativeTimeFormatter.styleContent(groupItem, color.metadataAccentColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(style.metadataPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty metadata string produces no label, leaving the row with only the overflow
            // menu, if any.
            if (styledContent.length > 0) {
                BlogLabel(
                    modifier = Modifier.testTag("CARD_METADATA"),
                    text = styledContent,
                    labelStyle = style.metadataTextStyle,
                    textColor = color.metadataColor
                )
            }
            val overflowItems = groupItem.action?.overflowMenu
            if (overflowItems != null) {
                // The weighted spacer takes all leftover width, pinning the overflow menu to the
                // row's end; without an overflow menu the row keeps only its start-aligned label.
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

    private fun applyStateDescription(data: FeedLead, receiver: SemanticsPropertyReceiver) {
        receiver.stateDescription = ContentDescriptions.stateDescription(data.component as GroupItem.Enhanced, layoutConfig)
    }

    private fun invokeClick(function: (ComponentAction) -> Unit, data: FeedLead) {
        // The event is built on each tap, so it carries the item's current primaryText and
        // tapAction together with the whole FeedLead.
        val createClickEvent = createClickEvent(data)
        function(createClickEvent)
    }

    private fun createClickEvent(data: FeedLead): ComponentAction {
        val groupItem = data.component as GroupItem.Enhanced
        return ComponentAction(ComponentAction.Payload(
                text = groupItem.primaryText,
                tapAction = groupItem.tapAction
            ), 
            data
        )
    }

    @Composable
    fun stackedCardStyle(groupItem: GroupItem.Enhanced): StackedCardStyle {
        val baseStyle = ComponentTheme.styles.stackedCardStyle
        val typography = ComponentTheme.styles.typography
        // Keyed only on groupItem, so the style is rebuilt when the item changes but not when the
        // theme's base style or typography changes alone.
        return remember(groupItem) {
            cardStyleProvider.createStyle(groupItem, baseStyle, typography)
        }
    }

    // A duration badge takes precedence over the gallery count badge.
    fun resolveBadge(groupItem: GroupItem.Enhanced): ThumbnailBadge? {
        // Returns null when the item has neither badge; a gallery badge gets its label from the
        // gallery count string formatted with the badge's title.
        return groupItem.durationBadge ?: groupItem.galleryBadge?.let { galleryBadge ->
            galleryBadge.withLabel(layoutConfig.getString(StringResources.gallery_count_badge, galleryBadge.title))
        }
    }
}
