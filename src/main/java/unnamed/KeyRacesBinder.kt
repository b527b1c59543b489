/*
 * Renders a key races card as a Compose UI: a header with an optional info tooltip, a horizontally
 * scrollable table of up to two race rows, and then either a footer paragraph or an empty state.
 * Bind casts the component data to a KeyRacesModel and hands it to the private KeyRaces
 * composable. KeyRaces measures column widths from the subheaders and rows, then passes the same
 * Dp list to every Subheaders call so that header and row cells line up. User events leave through
 * onAction, and each event carries the component id in its uri.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.shape.CircleShape

/**
 * Stateless binder: the resolvers and strings passed in are forwarded to every paragraph, header
 * and chip renderer it draws, and the only mutable state lives in the remembered values inside
 * Header.
 */
class KeyRacesBinder(
    val onAction: (ComponentAction) -> Unit,
    val textStyles: TextStyleResolver,
    val colors: ImageIdResolver,
    val shapes: ImageLoaderConfig,
    val resources: ResourceStrings
) : ComponentBinder {

    @Composable
    override fun Bind(component: FeedLead) {
        val spacing: KeyRacesSpacing = AppTheme.spacing.keyRaces
        val raceColors = AppTheme.colors.stateValues
        // Expects the component data to be a KeyRacesModel; any other type fails the cast here.
        val model = component.data as KeyRacesModel
        // Wraps each event with the component it came from, so the outer handler receives both.
        val onClick: (ComponentAction.Event) -> Unit = { action -> onAction(ComponentAction(action,  component)) }
        KeyRaces(model, raceColors, spacing, onClick)
    }

    @Composable
    private fun KeyRaces(model: KeyRacesModel, raceColors: KeyRacesColors, spacing: KeyRacesSpacing, onAction: (ComponentAction.Event) -> Unit) {
        // Only the first two rows are drawn and measured; any further rows in the model are
        // ignored.
        val rows = model.rows?.take(2)
        val columnWidths = mutableListOf<Int>()
        if (!rows.isNullOrEmpty()) {
            val subHeaders = model.subHeaders?.drop(1)
            // Each subheader after the title gets one measured width, so the list has one entry
            // per value column. For example, subheaders [title, votes, percent] produce widths for
            // indices 1 and 2.
            subHeaders?.forEachIndexed { index, _ ->
                // The first subheader is the title column, so value columns start at 1
                columnWidths.add(maxColumnWidthAtIndex(index + 1, model.subHeaders, rows, textStyles));
            }
        }

        // Measured widths are in pixels and are converted with the current density. With no rows,
        // or with no value columns, the theme's default widths are used instead.
        val dp = if (columnWidths.isNotEmpty()) columnWidths.map { with(LocalDensity.current) { it.toDp() } } else spacing.defaultColumnWidths
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier.padding(spacing.contentPadding)
        ) {
            Header(model, raceColors, spacing, onAction)

            Spacer(Modifier.height(spacing.barHeight))

            // IntrinsicSize.Max makes the column as wide as its widest child, so the subheader row
            // and every race row share one width inside the horizontal scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(scrollState)
                    .width(IntrinsicSize.Max)
            ) {
                model.subHeaders?.let {
                    // Passing false hides the subheader texts from accessibility services, while
                    // race rows keep their spoken labels.
                    Subheaders(it, dp, spacing, Modifier.padding(spacing.subheaderPadding), false)
                }

                if (!rows.isNullOrEmpty()) {
                    // Table
                    KeyRacesTable(model, dp, raceColors, spacing, rows)
                } else {
                    model.emptyState?.let {
                        EmptyState(it, raceColors, spacing)
                    }
                }
            }
        }
    }

    @Composable
    private fun KeyRacesTable(
        model: KeyRacesModel,
        dp: List<Dp>,
        raceColors: KeyRacesColors,
        spacing: KeyRacesSpacing,
        rows: List<KeyRaceRow>
    ) {
        // Each row goes to the row-level KeyRaces overload, which shares this name but takes a
        // single KeyRaceRow.
        rows.forEach { row ->
            KeyRaces(row, dp, raceColors, spacing)
        }

        val footer = model.footer
        if (footer != null) {
            ParagraphRenderer.Paragraph(footer, textStyles = textStyles, colors = colors, shapes = shapes)
        } else {
            // Without a footer in the model, a paragraph built from the expected vote reporting
            // string is shown.
            ParagraphRenderer.Paragraph(ParagraphModel(resources.get(StringResourceIds.expected_vote_reporting)), textStyles = textStyles, colors = colors, shapes = shapes)
        }
    }

    @Composable
    private fun KeyRaces(row: KeyRaceRow, dp: List<Dp>, raceColors: KeyRacesColors, spacing: KeyRacesSpacing) {
        val segments = getSegments(row.stackedBar?.segments, raceColors)
        // A row colour from the model overrides the theme's row background.
        val bgColor = row.color?.let { ColorResolver.resolve(it) } ?: raceColors.rowBackground

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = bgColor, shape = spacing.cornerShape)
                .padding(spacing.rowSpacing),
            horizontalArrangement = Arrangement.spacedBy(spacing.rowSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CandidateAvatar(row.avatar, spacing)

            Column {
                row.paragraphs?.let {
                    Subheaders(it, dp, spacing)
                }
                // A row with no stacked bar data gets a null list from getSegments, so no bar is
                // drawn.
                segments?.let {
                    StackedBarRenderer.render(
                        modifier = Modifier.fillMaxWidth().height(spacing.barHeight).clip(spacing.barShape),
                        segments = it,
                        showLabels = true,
                    )
                }
            }
        }
    }

    @Composable
    private fun Subheaders(list: List<ParagraphModel>, dp: List<Dp>, spacing: KeyRacesSpacing, modifier: Modifier = Modifier, isDescription: Boolean = true) {
        val row0 = list[0]
        val row = list.drop(1)

        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTag("keyRacesSubHeader"),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // clearAndSetSemantics drops the text's own semantics. In description mode it replaces
            // them with a spoken label from formatLabel; otherwise the cell is silent.
            val rowTextModifier = Modifier
                .padding(spacing.headerTextPadding)
                .let { mod ->
                    if (!isDescription) {
                        mod.clearAndSetSemantics { }
                    } else {
                        mod.clearAndSetSemantics { contentDescription = formatLabel(list[0].text) }
                    }
                }

            ParagraphRenderer.Paragraph(row0, rowTextModifier, textStyles, colors, shapes)

            Row(
                modifier = Modifier.align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(spacing.rowSpacing, Alignment.Start),
            ) {
                row.forEachIndexed {i, r ->
                    var rowCellModifier: Modifier = Modifier

                    // Cells beyond the measured widths keep their natural width.
                    // wrapContentWidth(End) then right-aligns the text inside its fixed-width cell
                    // so the numbers line up.
                    if(i < dp.size) rowCellModifier = rowCellModifier.width(dp[i])
                    rowCellModifier = rowCellModifier.wrapContentWidth(Alignment.End)
                    rowCellModifier = if (!isDescription) {
                        rowCellModifier.clearAndSetSemantics { }
                    } else {
                        rowCellModifier.clearAndSetSemantics { contentDescription = formatLabel(r.text) }
                    }

                    ParagraphRenderer.Paragraph(r, rowCellModifier, textStyles, colors, shapes)
                }
            }
        }
    }

    @Composable
    private fun Header(
        model: KeyRacesModel,
        raceColors: KeyRacesColors,
        spacing: KeyRacesSpacing,
        onAction: (ComponentAction.Event) -> Unit
    ) {
        // expanded gates clicks on the info icon. It starts true, is set false when the chip row
        // is dismissed, and is set back to true by the else branch below on the next composition
        // in which the tooltip is closed.
        var expanded by remember { mutableStateOf(true) }
        var tooltipOpen by remember { mutableStateOf(false) }
        // The info icon appears only when the header has items, and those items become the tooltip
        // chips.
        val chips = model.header?.items

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            model.header?.let {
                ElectionHeaderBinder.renderHeader(
                    header = it,
                    textStyles = textStyles,
                    colors = colors,
                    shapes = shapes,
                    showTooltip = false,
                    onCandidateClick = { action ->
                        openLink(onAction, model, action)
                    })
            }

            if (chips != null) {
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .testTag("tooltipInfoIcon")
                        .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = expanded
                    ) {
                        // Each tap toggles the tooltip and reports the new state as a "tooltip
                        // open" or "tooltip close" event. The uri is built from an empty Uri that
                        // carries only the component id.
                        tooltipOpen = !tooltipOpen
                        val action = if (tooltipOpen) "tooltip open" else "tooltip close"

                        val uri = UriBuilder.appendComponentId(Uri.EMPTY, model.componentId)
                        onAction(ComponentAction.Event(action, uri))
                    },
                ) {
                    Icon(
                        painter = painterResource(id = DrawableIds.icon_info_circle),
                        contentDescription = resources.get(StringResourceIds.info_button),
                        modifier = Modifier
                            .padding(spacing.iconPadding)
                            .size(spacing.iconSize),
                        tint = raceColors.iconTint
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            if (tooltipOpen) {
                ChipRow.render(
                    chips = chips,
                    textStyles = textStyles,
                    colors = colors,
                    shapes = shapes,
                    verticalPadding = spacing.tooltipPadding) {
                    // Dismissing from inside the chip row closes the tooltip and briefly disables
                    // the icon, then reports the close the same way a second icon tap would.
                    tooltipOpen = false
                    expanded = false
                    val uri = UriBuilder.appendComponentId(Uri.EMPTY, model.componentId)
                    onAction(ComponentAction.Event("tooltip close", uri))
                }
            } else {
                // This runs during composition whenever the tooltip is closed, which brings the
                // icon back to its clickable state after a dismissal.
                expanded = true
            }
        }
    }

    @Composable
    private fun EmptyState(emptyState: EmptyStateModel, raceColors: KeyRacesColors, spacing: KeyRacesSpacing) {

        // Dividing Dp by Dp gives a plain Float ratio. For example, 300.dp by 150.dp gives 2f, so
        // the box is half as tall as it is wide.
        val emptyStateModifierAspectRatio = spacing.emptyStateWidth / spacing.emptyStateHeight
        val emptyStateModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(emptyStateModifierAspectRatio)
            .background(
                color = emptyState.color?.let { ColorResolver.resolve(it) } ?: raceColors.emptyStateBackground,
                spacing.cornerShape
            )

        Column(
            modifier = emptyStateModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            emptyState.message?.let {
                ParagraphRenderer.Paragraph(it, textStyles = textStyles, colors = colors, shapes = shapes)
            }
        }
    }

    @Composable
    private fun CandidateAvatar(image: ImageModel?, spacing: KeyRacesSpacing) {
        // The avatar has a fixed width and a circular clip. A height ratio comes only from the
        // image's ratio field, through AspectRatio.create.
        val src = image?.url
        val width = spacing.avatarWidth
        val newModifier = Modifier.width(width).clip(CircleShape)
        val ratio = image?.ratio?.let { AspectRatio.create(it) }
        val modifier1 = ifNotNull(newModifier, ratio) { modifier, value ->
            modifier.aspectRatio(value)
        }
        // The same placeholder drawable is given to both the request and the options. A missing
        // placeholder name goes to avatarResource's fallback branch and yields the generic avatar.
        val imageRequest = ImageRequest(
            placeholder = ImageSource.fromResource( avatarResource(image?.placeholder ?: ""), contentScale = ContentScale.Fit)
        )
        val mediaOptions = ImageOptions(
            placeholder = (ImageSource.fromResource( avatarResource(image?.placeholder ?: ""), contentScale = ContentScale.Fit)),
        )

        TextComposable.render(
            src = src,
            modifier = modifier1,
            managedImageRequest = imageRequest,
            imageLoaderConfig = mediaOptions,
        )
    }

    /**
     * Only the two exact party placeholder names get party avatars; every other name gets the
     * generic election avatar.
     */
    private fun avatarResource(placeholder: String): Int {
        return when (placeholder) {
            "RepublicanAvatar" -> DrawableIds.default_elections_republican_avatar
            "DemocratAvatar" -> DrawableIds.default_elections_democrat_avatar
            else -> DrawableIds.default_elections_avatar
        }
    }

    @Composable
    private fun getSegments(list: List<SegmentData>?, raceColors: KeyRacesColors): List<Segment>? {
        // If even one segment has no colour, the model colours are ignored for the whole bar. The
        // first segment takes the leading colour and all others take the trailing colour; for
        // example, colours [red, null, blue] become [leading, trailing, trailing].
        val nullColorBar = list?.any { it.color == null }

        return list?.mapIndexed { index, segment ->
            val finalColor = if (nullColorBar == true) {
                if (index == 0) raceColors.leadingSegment else raceColors.trailingSegment
            } else {
                segment.color?.let { ColorResolver.resolve(it) } ?: Color.Unspecified
            }
            segment.toStackBarSegment(finalColor)}
    }

    private fun openLink(onAction: (ComponentAction.Event) -> Unit, model: KeyRacesModel, event: ComponentAction.Event) {
        // Keeps the rest of the event intact and only extends its uri with the component id.
        val uri = UriBuilder.appendComponentId(event.uri, model.componentId)
        onAction(event.copy(uri = uri))
    }

    @Composable
    private fun maxColumnWidthAtIndex(
        index: Int,
        list: List<ParagraphModel>?,
        rows: List<KeyRaceRow>,
        styles: TextStyleResolver
    ): Int {
        // Widest text of this column among the subheaders and the first two rows
        val emptyCandidate = ParagraphModel("")
        val row0 = list?.get(index) ?: emptyCandidate

        val firstRaceCandidate =
            if (rows.isNotEmpty())
                (rows[0].paragraphs?.getOrElse(index) {emptyCandidate} ?: emptyCandidate)
            else emptyCandidate
        val secondRaceCandidate =
            if (rows.size > 1)
                (rows[1].paragraphs?.getOrElse(index) {emptyCandidate} ?: emptyCandidate)
            else emptyCandidate
        return maxWidthOfParagraphs(row0, firstRaceCandidate, secondRaceCandidate, styles)
    }

    @Composable
    private fun measureTextSize(text: String, style: TextStyle = TextStyle.Default): IntSize {
        // The text measurer is remembered at this call site, so it is reused across
        // recompositions. The returned size is in pixels.
        val textMeasurer = rememberTextMeasurer()
        val textLayoutResult = textMeasurer.measure(
            text = AnnotatedString(text),
            style = style
        )
        return textLayoutResult.size
    }

    @Composable
    private fun maxWidthOfParagraphs(
        subheader: ParagraphModel,
        firstRow: ParagraphModel,
        secondRow: ParagraphModel,
        styles: TextStyleResolver
    ): Int {
        // Each cell's style is resolved for the current window size class before it is measured,
        // so column widths change with both the text style and the screen class.
        val row0Style = styles.styleFor(subheader.style, LocalWindowSizeClass.current)
        val row0Width = measureTextSize(text = subheader.text, style = row0Style).width
        val firstRaceWidth = measureTextSize(text = firstRow.text, style = styles.styleFor(firstRow.style, LocalWindowSizeClass.current)).width
        val secondRaceWidth = measureTextSize(text = secondRow.text, style = styles.styleFor(secondRow.style, LocalWindowSizeClass.current)).width

        // The widest of the three cells sets the column width.
        return maxOf(row0Width, firstRaceWidth, secondRaceWidth)
    }

    @Composable
    private fun SegmentData.toStackBarSegment(bgColor: Color): Segment {
        val percent = this.percent
        val votes = this.votes
        val showLabel = this.showLabel
        val color = this.textColor?.let { ColorResolver.resolve(it) }
        // Label text defaults to white when the segment has no text colour, while the fill colour
        // always comes from getSegments.
        val textColor = color ?: Color.White

        return Segment(
            percent = percent,
            votes = votes,
            showLabel = showLabel,
            color = bgColor,
            textColor = textColor
        )
    }

    /**
     * Builds the spoken label for a cell. The exact letters D, R and O become party names. Any
     * text containing a percent sign is read as a vote share. Text that is all digits once commas
     * are removed, such as "12,345", is read as a vote total using the original text with its
     * commas. Anything else, such as "48.2", is read as a candidate name.
     */
    private fun formatLabel(text: String): String {
        return when {
            text == "D" -> resources.get(StringResourceIds.party_democrat)
            text == "R" -> resources.get(StringResourceIds.party_republican)
            text == "O" -> resources.get(StringResourceIds.party_others)
            text.contains("%") -> resources.format(StringResourceIds.vote_percentage, text)
            TextUtils.isDigitsOnly(text.replace(",", "")) -> resources.format(StringResourceIds.total_votes, text)
            else -> resources.format(StringResourceIds.candidate_name, text)
        }
    }
}
