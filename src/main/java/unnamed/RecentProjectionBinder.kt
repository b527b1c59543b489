/*
 * Renders a feed component made of recent projection rows, plus an optional "not yet projected"
 * banner that can be expanded into a grid of entries. Bind casts the lead's component and wraps
 * every user action with the same FeedLead before passing it to onAction.
 * RenderRecentProjectionComponent holds the single expanded flag: the banner's click flips it, and
 * the flag also picks the banner's shape and chevron and decides whether the expanded grid is
 * drawn. Each projection row picks a header by state, sizes a divider from the row's measured
 * height and lays out its paragraphs next to a relative date. RenderParagraphs is the shared
 * helper for stacking paragraphs with the theme's spacing.
 */
package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import java.util.Date
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

/**
 * Binds RecentProjectionComponent2 data to Compose UI. onAction receives every click that resolves
 * to a destination. stringProvider is used only for the banner's default text. textFormatter,
 * imageLoader and imageOptions are passed to each paragraph render.
 */
class RecentProjectionBinder(
    val onAction: (ComponentAction) -> Unit,
    val stringProvider: ResourceStrings,
    val textFormatter: TextStyleResolver,
    val imageLoader: ImageIdResolver,
    val imageOptions: ParagraphOptions
) : ComponentBinder.ComponentBinder {

    @Composable
    override fun Bind(feedLead: FeedLead) {
        // Unchecked cast, so a lead carrying any other component type throws ClassCastException
        // here; the binder must only be registered for this component type.
        val component = feedLead.component as RecentProjectionComponent2

        // Child composables only see ComponentAction.Action; this closure attaches the originating
        // feedLead so the receiver knows which feed item was tapped.
        val onComponentAction: (ComponentAction.Action) -> Unit = { action ->
            onAction(ComponentAction(action, feedLead))
        }

        RenderRecentProjectionComponent(
            component = component,
            onComponentAction = onComponentAction
        )
    }

    @Composable
    fun RenderRecentProjectionComponent(
        component: RecentProjectionComponent2,
        onComponentAction: (ComponentAction.Action) -> Unit,
    ) {
        // rememberSaveable keeps the expanded state across recomposition and saved-state
        // restoration, so the grid stays open after recreation.
        var expanded by rememberSaveable { mutableStateOf(false) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no notYetProjected data neither the banner nor the grid appears, and expanded
            // can never be toggled.
            component.notYetProjected?.let { notYetProjected ->
                NotYetProjectedSection(
                    section = notYetProjected,
                    expanded = expanded,
                    onToggleExpanded = { expanded = !expanded },
                )
            }

            // The Box stacks its children, so the expanded grid is drawn after the projection
            // list, at the same top-start origin, and overlays the rows instead of pushing them
            // down.
            Box(contentAlignment = Alignment.TopStart) {
                component.projections?.let {
                    ProjectionSection(
                        projections = it,
                        onComponentAction = onComponentAction,
                    )
                }
                // The grid is only composed while expanded is true; collapsing removes it from
                // composition entirely.
                component.notYetProjected?.let { notYetProjected ->
                    if (expanded) {
                        NotYetProjectedExpandedSection(
                            section = notYetProjected,
                            onComponentAction = onComponentAction,
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun ProjectionSection(
        projections: List<RecentProjection>,
        onComponentAction: (ComponentAction.Action) -> Unit,
    ) {
        val style = AppTheme2.styles
            .recentProjectionComponentStyle

        Column(
            modifier = Modifier
                .padding(style.sectionPadding)
                .testTag("RECENT_PROJECTION_PROJECTION_SECTION"),
            verticalArrangement = Arrangement.spacedBy(style.sectionSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows are emitted in list order with sectionSpacing between them; an empty list
            // yields an empty padded column.
            projections.forEach { projection ->
                RenderProjection(
                    projection = projection,
                    onComponentAction = onComponentAction,
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun RenderProjection(
        projection: RecentProjection,
        onComponentAction: (ComponentAction.Action) -> Unit,
    ) {
        val density = LocalDensity.current
        // Although named thickness, this holds the divider's height. It starts at 0.dp, so on the
        // first frame the divider is invisible until onGloballyPositioned reports a size and the
        // state change triggers recomposition.
        var dividerThickness by remember { mutableStateOf(0.dp) }

        val style = AppTheme2.styles
            .recentProjectionComponentStyle

        // Missing colors fall back to Color.Unspecified, so the row gets no background fill and
        // the divider uses no explicit color.
        val background = projection
            .backgroundColor
            ?.let { resolveColor(it) }
            ?: Color.Unspecified

        val divider = projection
            .dividerColor
            ?.let { resolveColor(it) }
            ?: Color.Unspecified

        // A null items list is treated as empty, so the FlowRow then shows only the date and no
        // extra paragraphs follow.
        val items = projection
            .items
            ?: emptyList()
        // Modifier order matters here: shape and background are applied before clickable so the
        // ripple covers the styled area, and onGloballyPositioned sits after padding, so it
        // reports the height inside rowPadding and the divider matches the content height rather
        // than the outer row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .applyShape(style.rowShape)
                .background(background)
                .clickable(
                    enabled = projection.link != null,
                    onClick = {
                        val blog = projection
                            .link
                            ?: return@clickable

                        val feed = blog
                            .destination
                            ?: return@clickable

                        val blogId = feed
                            .id
                            ?: return@clickable

                        val eventInfo = projection.items?.let { eventInfoOf(it) }
                        val uri = buildComponentUri(blogId, projection.linkParameter)!!
                        onComponentAction(ComponentAction.Action(eventInfo, uri))
                    }
                )
                .padding(style.rowPadding)
                // The divider takes the measured height of the row
                .onGloballyPositioned { dividerThickness = with(density) { it.size.height.toDp() } }
                .testTag("RECENT_PROJECTION_ROW"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
            ) {
                // The when has no else branch, so it covers every ProjectionState value; a new
                // state would need its own header here for this to compile.
                when (projection.state) {
                    ProjectionState.PROJECTED -> ProjectedHeader(projection)
                    ProjectionState.CLOSED -> ClosedHeader(projection)
                }
            }

            // The divider's height comes from the row measurement above; its width is fixed at
            // 1.dp regardless of theme.
            VerticalDivider(
                modifier = Modifier
                    .padding(style.dividerPadding)
                    .height(dividerThickness)
                    .width(1.dp),
                color = divider
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first paragraph and the date share one flowing line. The weighted box lets
                // the paragraph take the leftover width, and the date wraps below it when space
                // runs out.
                FlowRow {
                    if (items.isNotEmpty()) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            items.first()
                                .renderParagraph(
                                    modifier = Modifier,
                                    style = textFormatter,
                                    paragraphSpacing = style.paragraphSpacing,
                                    imageLoader = imageLoader,
                                    imageOptions = imageOptions,
                                )
                        }
                    }
                    ProjectionDate(projection)
                }
                // Everything after the first item goes beneath the line. For example, three items
                // give the first beside the date and the other two stacked below; with one item or
                // none, drop(1) is empty and nothing extra is rendered.
                val viewMoreItems = items.drop(1)
                RenderParagraphs(
                    paragraphs = viewMoreItems,
                )
            }
        }
    }

    /**
     * Header for closed projections: a thumbnail with optional paragraphs stacked underneath,
     * centered in a column of fixed headerWidth.
     */
    @Composable
    fun ClosedHeader(projection: RecentProjection) {
        val style = AppTheme2.styles
            .recentProjectionComponentStyle

        val defaultBalanceItemColor = AppTheme2.colors
            .recentProjection
            .headerTint

        val modifier = Modifier
            .width(style.headerWidth)
            .testTag("RECENT_PROJECTION_CLOSED_HEADER")

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(style.headerSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing thumbnail becomes an empty Thumbnail2 so renderInto still runs and can
            // show the placeholder below.
            val thumbnail: Thumbnail2 = projection.thumbnail
                ?: Thumbnail2("")

            val tint = projection
                .thumbnailTint
                ?.let { resolveColor(it) }
                ?: defaultBalanceItemColor

            val placeHolderResId = DrawableIds2.ic_photo_unavailable
            val placeholder: ThumbnailImage = drawableImage(drawableId = placeHolderResId, tint = tint)

            // Unlike ProjectedHeader, this always uses the fallback aspect ratio and the Standard
            // constraint, ignoring any ratio carried by the thumbnail itself.
            thumbnail
                .renderInto(
                    modifier = Modifier.size(style.closedThumbnailSize),
                    aspectRatio = AspectRatio2.Fallback,
                    constraint = AspectRatio2.Constraint.Standard,
                    placeholder = ThumbnailPlaceholder(image = placeholder),
                )

            val paragraphs = projection
                .headerParagraphs
            if (paragraphs != null) {

                RenderParagraphs(
                    paragraphs = paragraphs,
                )
            }
        }
    }

    /**
     * Collapsible banner row; clicking anywhere on it calls onToggleExpanded, which the caller
     * wires to flip the shared expanded state.
     */
    @Composable
    fun NotYetProjectedSection(
        section: NotYetProjected,
        expanded: Boolean,
        onToggleExpanded: () -> Unit,
    ) {
        val style = AppTheme2.styles
            .recentProjectionComponentStyle
            .notYetProjected

        val defaultNotYetProjectedColor = AppTheme2.colors
            .recentProjection
            .notYetProjected

        // Switching shape lets the banner join the expanded grid below it when open; the grid
        // supplies its own expandedSectionShape.
        val shape = if (expanded) style.expandedShape else style.collapsedShape

        val backgroundColor = section
            .backgroundColor
            ?.let { resolveColor(it) }
            ?: defaultNotYetProjectedColor.background

        // When the server sends no paragraphs, a single BalanceItem with the localized
        // not_yet_projected string and the theme text style is shown instead.
        val paragraphs: List<BalanceItem> = section.paragraphs
            ?: listOf(
                BalanceItem(
                    text = stringProvider.getString(StringIds.not_yet_projected),
                    style = style.textStyle,
                )
            )

        // The banner has a fixed sectionHeight, so paragraphs taller than that are constrained by
        // it rather than growing the row.
        val modifier = Modifier
            .fillMaxWidth()
            .height(style.sectionHeight)
            .applyShape(shape)
            .background(color = backgroundColor)
            .clickable(onClick = onToggleExpanded)
            .padding(style.sectionPadding)
            .testTag("RECENT_PROJECTION_NOT_YET_PROJECTED_SECTION")

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val modifier = Modifier.weight(1f)
            RenderParagraphs(paragraphs, modifier)

            // The chevron points up while expanded and down while collapsed, mirroring the shape
            // choice above.
            val icon = if (expanded) {
                DrawableIds2.icon_chevron_up
            } else {
                DrawableIds2.icon_chevron_down
            }

            Icon(
                imageVector = ImageVector.vectorResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(style.iconSize),
                tint = defaultNotYetProjectedColor.icon
            )
        }
    }

    /**
     * Grid of NotYetProjected entries drawn over the projection list. Each entry is a clipped tab
     * and is clickable only when it carries a link.
     */
    @Composable
    fun NotYetProjectedExpandedSection(
        section: NotYetProjected,
        onComponentAction: (ComponentAction.Action) -> Unit,
    ) {
        val style = AppTheme2.styles.recentProjectionComponentStyle.notYetProjected

        val defaultNotYetProjectedColor = AppTheme2.colors.recentProjection.notYetProjected

        val backgroundColor = section.backgroundColor?.let { resolveColor(it) }
            ?: defaultNotYetProjectedColor.background

        val tabColor = section.tabColor?.let { resolveColor(it) }
            ?: defaultNotYetProjectedColor.tab

        val entries: List<NotYetProjected.Entry> = section.entries
            ?: emptyList()

        val modifier = Modifier
            .fillMaxWidth()
            .applyShape(style.expandedSectionShape)
            .withBottomBlur()
            .background(color = backgroundColor)
            .testTag("RECENT_PROJECTION_NOT_YET_PROJECTED_EXPANDED_SECTION")

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // size is taken from section.entries with 0 for null, which matches the length of
            // entries (empty for null), so each index passed to content is within range; with no
            // entries the grid renders nothing.
            renderGrid(
                columns = style.columns,
                size = section.entries?.size ?: 0,
                modifier = Modifier.padding(style.gridPadding),
                spacing = style.gridSpacing,
                content = { index ->
                    val entry = entries[index]

                    val clipModifier = Modifier
                        .fillMaxWidth()
                        .heightIn(style.entryMinHeight)
                        .clip(style.entryShape)
                        .background(tabColor)

                    val clickModifier = Modifier
                        .clickable(
                            enabled = entry.link != null,
                            onClick = {
                                val blog = entry
                                    .link
                                    ?: return@clickable

                                val feed = blog
                                    .destination
                                    ?: return@clickable

                                val blogId = feed
                                    .id
                                    ?: return@clickable

                                val eventInfo = entry.paragraphs?.let { eventInfoOf(it) }
                                val uri = buildComponentUri(blogId, entry.linkParameter)!!
                                onComponentAction(ComponentAction.Action(eventInfo, uri))
                            }
                        )
                        .padding(style.entryPadding)

                    Column(
                        modifier = clipModifier.then(clickModifier),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        entry
                            .paragraphs
                            ?.forEach { balanceItem ->
                                balanceItem.renderParagraph(
                                    style = textFormatter,
                                    imageLoader = imageLoader,
                                    imageOptions = imageOptions,
                                )
                            }
                    }
                }
            )
        }
    }

    /**
     * Stacks paragraphs top to bottom using the theme's paragraphSpacing; an empty list produces
     * an empty column that still takes the given modifier.
     */
    @Composable
    fun RenderParagraphs(
        paragraphs: List<BalanceItem>,
        modifier: Modifier = Modifier,
    ) {
        val style = AppTheme2
            .styles
            .recentProjectionComponentStyle

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            paragraphs.forEach { paragraph ->
                paragraph
                    .renderParagraph(
                        style = textFormatter,
                        paragraphSpacing = style.paragraphSpacing,
                        imageLoader = imageLoader,
                        imageOptions = imageOptions,
                    )
            }
        }
    }

    /**
     * Header for projected rows: a thumbnail beside paragraphs in a fixed-width row, with each
     * header paragraph limited to one line.
     */
    @Composable
    fun ProjectedHeader(projection: RecentProjection) {
        val style = AppTheme2.styles.recentProjectionComponentStyle
        val defaultTintColor = AppTheme2.colors.recentProjection.headerTint

        val modifier = Modifier
            .width(style.headerWidth)
            .testTag("RECENT_PROJECTION_PROJECTED_HEADER")

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(style.headerSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val size = Modifier.size(style.projectedThumbnailSize)
            val thumbnail = projection
                .thumbnail
                ?: Thumbnail2("")

            // The thumbnail's own aspect ratio is preferred; only when it is null does the header
            // use AspectRatio2.Fallback.
            val aspectRatio = thumbnail.aspectRatio
                ?: AspectRatio2.Fallback
            // constraint stays null when the thumbnail has no aspect ratio, so renderInto receives
            // a null constraint in that case.
            val constraint = thumbnail.aspectRatio?.let { toConstraint(it, null) }
            val placeholderId = DrawableIds2.ic_photo_unavailable
            val tint = projection
                .thumbnailTint
                ?.let { resolveColor(it) }
                ?: defaultTintColor
            val placeholder = drawableImage(drawableId = placeholderId, tint = tint)

            val request = ThumbnailPlaceholder(image = placeholder)
            // The same tint resolution as the placeholder is repeated here, so the loaded image
            // and its placeholder share one color.
            val options = ThumbnailOptions(
                tint = projection
                    .thumbnailTint
                    ?.let { resolveColor(it) }
                    ?: defaultTintColor
            )
            thumbnail.renderInto(size, aspectRatio, constraint, options, request)

            val paragraphs = projection
                .headerParagraphs
            if (paragraphs != null) {
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    paragraphs.forEach { paragraph ->
                        paragraph.renderParagraph(
                            style = textFormatter,
                            paragraphSpacing = style.paragraphSpacing,
                            maxLines = 1,
                            imageLoader = imageLoader,
                            imageOptions = imageOptions,
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows how long ago the projection happened, and emits nothing when the timestamp is missing
     * or cannot be parsed.
     */
    @Composable
    fun ProjectionDate(projection: RecentProjection) {
        val timestamp = projection.timestamp
            ?: return

        // The timestamp is parsed with the UTC pattern, so the resulting epoch millis are
        // independent of the device's time zone.
        val isoDate: Date = dateFormatFor(DatePattern.UTC)
            .parse(timestamp)
            ?: return

        val longDate: Long = isoDate.time

        val colors = AppTheme2
            .colors
            .recentProjection

        val currentTime = now()
        // DateUtils formats the gap in minute resolution with abbreviated units, producing text
        // such as a few minutes ago or a past day rather than an exact time.
        val text = DateUtils
            .getRelativeTimeSpanString(longDate, currentTime, DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE)
            .toString()

        // Worked example: a timestamp 5 minutes before currentTime gives 300000 ms, under 9
        // minutes, so it counts as recent; 12 minutes does not. A future timestamp gives a
        // negative gap and is also treated as recent.
        val isRecent = ((currentTime - longDate).milliseconds < 9.minutes)

        // Recent dates always use the theme's recentDate color and ignore the projection's
        // dateColor; older dates use dateColor, falling back to the theme's date color.
        val color = if (isRecent) {
            colors.recentDate
        } else {
            projection
                .dateColor
                ?.let { resolveColor(it) }
                ?: colors.date
        }

        BlogText(
            modifier = Modifier.testTag("RECENT_PROJECTION_DATE"),
            value = text,
            format = BlogTextStyle(
                textFormatter.resolve(projection.dateTextStyle, LocalWindowWidthSizeClass.current)
            ),
            color = color,
        )
    }
}
