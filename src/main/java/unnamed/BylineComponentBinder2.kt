/*
 * Renders a byline row for a feed item: an optional contributor photo, a credit line of
 * contributor names, an optional station logo and a date. Bind looks for article metadata in the
 * card's content. It finds it only when the model is an Article2, BlogSummary or BlogEntryModel
 * and the card lists at least one role. Without metadata it shows the card's override text and no
 * date. The credit text is built as an AnnotatedString: a role phrase, then the names and an
 * affiliation from partitionContributorNames. A name becomes a link that calls onLinkClicked when
 * contributorLinkText gives it non-blank text.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedString.Builder
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import unnamed.ComponentContent.VideoContent

/**
 * contributorLinkText maps a contributor, or null when no contributor matches a name, to link
 * text; blank or null results leave the name unlinked.
 */
class BylineComponentBinder2(
    private val contributorLinkText: @JvmSuppressWildcards (ContentItem?) -> String,
    private val onLinkClicked: @JvmSuppressWildcards (ComponentAction) -> Unit,
) : ComponentBinder.ComponentBinder {

    // Names of contributors whose roles cover all given roles, paired with the first such contributor's affiliation.
    internal fun partitionContributorNames(
        contributors: List<ContentItem>,
        writers: List<ContributorRole>,
    ): Pair<List<String>, String> {
        // Collects the affiliation of each qualifying name group, in group order; only the first
        // entry is ever read.
        val writerNameLookup = mutableListOf<String>()
        // Groups keep first-appearance order, so the output keeps the order of the contributor
        // list. With an empty roles list, containsAll is always true and every name qualifies.
        return contributors.groupBy { it.name }.mapNotNull { (displayName, group) ->
            if (group.map { it.role }.containsAll(writers)) {
                // groupBy never yields an empty group, so the first member always exists; only its
                // affiliation counts, and a null affiliation adds nothing.
                group.firstOrNull()?.affiliation?.let { writerNameLookup.add(it) }
                displayName.trim()
            } else {
                null
            }
        }
            .let { names ->
                val nonNullNames = names.filterNot { it.isNullOrBlank() }
                when {
                    // When every qualifying name is blank, the first affiliation is shown in their
                    // place and the remainder is left empty, so it is not printed twice. Example:
                    // one writer with a blank name and affiliation "X" gives (["X"], "").
                    nonNullNames.isEmpty() && writerNameLookup.isNotEmpty() -> listOf(writerNameLookup.first()) to ""

                    else -> nonNullNames to (writerNameLookup.firstOrNull() ?: "")
                }
            }
    }

    /**
     * Returns a combined phrase only for two or more roles; a single role returns null and the
     * caller falls back to that role's own prefix.
     */
    internal fun creditLine(
        contributions: List<ContributorRole>,
    ): String? = if (contributions.size <= 1) null else {

        // These start the fold as all false; the lambda's destructured parameters of the same
        // names shadow them.
        var hasWriteRole = false
        var hasPhotographerRole = false
        var hasVideographerRole = false

        // Each role sets its own flag and leaves the others unchanged, so duplicates and order do
        // not matter. Roles other than the three named ones leave the flags as they are.
        contributions.fold(
            Triple(hasWriteRole, hasPhotographerRole, hasVideographerRole),
            { (hasWriteRole, hasPhotographerRole, hasVideographerRole), contribution ->
                when (contribution) {
                    ContributorRole.WRITER -> Triple(
                        true,
                        hasPhotographerRole,
                        hasVideographerRole,
                    )

                    ContributorRole.PHOTOGRAPHER -> Triple(
                        hasWriteRole,
                        true,
                        hasVideographerRole,
                    )

                    ContributorRole.VIDEOGRAPHER -> Triple(
                        hasWriteRole,
                        hasPhotographerRole,
                        true,
                    )

                    else -> Triple(
                        hasWriteRole,
                        hasPhotographerRole,
                        hasVideographerRole,
                    )
                }
            },
        ).let { (hasWriteRole, hasPhotographerRole, hasVideographerRole) ->
            creditPhrase(hasWriteRole, hasPhotographerRole, hasVideographerRole)
        }
    }

    /**
     * Branch order decides overlaps. [WRITER, PHOTOGRAPHER, VIDEOGRAPHER] gives "Story and
     * photographs by", and [WRITER, VIDEOGRAPHER] gives null.
     */
    private fun creditPhrase(
        hasWriteRole: Boolean,
        hasPhotographerRole: Boolean,
        hasVideographerRole: Boolean,
    ) = when {
        hasWriteRole && hasPhotographerRole -> "Story and photographs by"
        hasPhotographerRole && hasVideographerRole -> "Photographs and video by"
        else -> null
    }

    /**
     * Returns the first contributor's URL that is non-blank, which need not belong to the named
     * contributor counted by hasSingleContributor. Gives null for a null list or when no URL
     * qualifies.
     */
    fun contributorImageUrl(contributors: List<ContentItem>?) =
        contributors?.firstOrNull { it.imageUrl != null && !it.imageUrl.isNullOrBlank() }?.imageUrl

    @Composable
    override fun Bind(element: FeedLead) {
        // The element's detail must be a Byline2, or this cast throws.
        val detail = element.detail as CardModel.Component.Byline2
        val byline = detail.content

        // Each predicate also needs a non-empty role list. This is what lets buildBylineString
        // call first() on the roles without checking.
        val contributionsDetail: ArticleMetadata? = when {
            // The predicates compare the exact class of the model, so a subclass of one of these
            // types matches none of them and yields null.
            isArticleByline(byline, detail) ->
                ((byline as VideoContent).model as Article2).metadata

            isBlogSummaryByline(byline, detail) ->
                ((byline as VideoContent).model as BlogSummary).metadata

            isBlogEntryByline(byline, detail) ->
                ((byline as VideoContent).model as BlogEntryModel).metadata

            else -> null
        }
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placed before the text column, so the photo sits to the left of the byline.
            contributorImage(contributionsDetail?.contributors)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                contributionDetail(element, contributionsDetail)
                // The date is shown only alongside a metadata-based byline, never with the
                // override text.
                if (contributionsDetail != null) {
                    bylineDate(element, AppTheme3.value.dateColors.contentStyle)
                }
            }
        }
    }

    private fun isArticleByline(
        byline: ComponentContent?,
        detail: CardModel.Component.Byline2,
    ) = byline is VideoContent && byline.modelClass.kotlin == Article2::class && detail.contributions.isNotEmpty()
    private fun isBlogSummaryByline(
        byline: ComponentContent?,
        detail: CardModel.Component.Byline2,
    ) = byline is VideoContent && byline.modelClass.kotlin == BlogSummary::class && detail.contributions.isNotEmpty()
    private fun isBlogEntryByline(
        byline: ComponentContent?,
        detail: CardModel.Component.Byline2,
    ) = byline is VideoContent && byline.modelClass.kotlin == BlogEntryModel::class && detail.contributions.isNotEmpty()

    /**
     * A null or blank linkText gives plain text in contributorLinkColor. Otherwise the name
     * becomes a clickable span styled with contributorsColor.
     */
    @Composable
    fun appendContributorName(
        annotatedString: Builder,
        displayName: String,
        linkText: String?,
        bylineLinkStyle: BylineComponentColorScheme,
        element: FeedLead,
    ) {
        if (linkText.isNullOrBlank()) {
            annotatedString.appendStyledText(displayName, bylineLinkStyle.contributorLinkColor)
        } else {
            val typeSet = AppTheme2.componentTypeSet
            val linkStyle = TextLinkStyles(
                style = remember {
                    typeSet.byline.link.style.toSpanStyle().copy(color = bylineLinkStyle.contributorsColor)
                },
            )
            // The listener is rebuilt only when the link text, this binder or the element changes.
            // On a tap it parses linkText into a Uri and passes it with the element to
            // onLinkClicked.
            val listener = remember(linkText, this, element) {
                LinkInteractionListener {
                    onLinkClicked(
                        ComponentAction(
                            Uri.parse(linkText),
                            element,
                        ),
                    )
                }
            }
            val linkAnnotation = LinkAnnotation.Clickable(
                tag = displayName,
                styles = linkStyle,
                linkInteractionListener = listener,
            )
            annotatedString.withLink(linkAnnotation) {
                // Also adds a plain string annotation over the same name, tagged with the display
                // name and carrying the link text.
                pushStringAnnotation(displayName, linkText)
                append(displayName)
                pop()
            }
        }
    }

    @Composable
    private fun ColumnScope.bylineDate(
        element: FeedLead,
        style: CuentoBackgroundContentColor,
    ) {
        // Only the first tag whose type parses as DATE is used. With no such tag, or a tag without
        // a title, nothing is drawn.
        val tag =
            (element.detail as CardModel.Component.Byline2).tags?.firstOrNull { parseTagType(it.type) == DetailTagType.DATE }
        tag?.title?.let {
            // For Article2 and BlogSummary this format is the output pattern. For BlogEntryModel
            // it goes to parseBlogDate as the input pattern.
            val format = patternToFormat(tag.dateFormat)
            // The second value of each pair is the date color passed to dateLabel; names of models
            // of other types yield no text.
            val (text, shape) = when ((element.detail as CardModel.Component.Byline2).content?.let { byline -> if (byline is VideoContent) byline.model else null }) {
                is Article2 -> {
                    formatDate(
                        source = it,
                        outputDatePattern = format ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
                        dateColor = style,
                    )
                }

                is BlogSummary -> {
                    formatDate(
                        source = it,
                        outputDatePattern = format ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
                        dateColor = style,
                    )
                }

                is BlogEntryModel -> {
                    parseBlogDate(it, format, style)
                }

                else -> Pair(null, style)
            }
            dateLabel(text = text, appDateStyle = shape)
        }
    }

    @Composable
    private fun ColumnScope.dateLabel(
        text: String?,
        appDateStyle: CuentoBackgroundContentColor?,
    ) {
        // A null text renders nothing, so date formatting that yields null leaves no empty gap.
        text?.let {
            DateText(
                text = it,

                appDateStyle = appDateStyle,

                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 4.dp, bottom = 4.dp)
                    .testTag("date"),
            )
        }
    }

    /**
     * The parameter named outputDatePattern carries the date color. A missing input pattern falls
     * back to FULL_MONTH_DAY_YEAR_HOUR_MINUTES, and SHORT_HOUR_MINUTES_AM_PM_TIMEZONE is always
     * the secondary pattern.
     */
    @Composable
    fun parseBlogDate(
        source: String?,
        inputDatePattern: DatePattern?,
        outputDatePattern: CuentoBackgroundContentColor,
    ) = formatBlogDate(
        source = source,
        inputDatePattern = inputDatePattern ?: DatePattern.FULL_MONTH_DAY_YEAR_HOUR_MINUTES,
        dateColor = outputDatePattern,
        secondaryPattern = DatePattern.SHORT_HOUR_MINUTES_AM_PM_TIMEZONE,
    )

    /**
     * Counts only contributors with non-blank names. Example: ["Ana", " "] counts as one, so the
     * photo can show.
     */
    private fun hasSingleContributor(contributors: List<ContentItem>?) = countContributors(contributors) == 1

    private fun hasDefaultByline(detail: CardModel.Component.Byline2) = !detail.override.isNullOrBlank()

    @Composable
    private fun Builder.buildBylineString(
        contributors: ImmutableList<ContributorRole>,
        contextDetails: ArticleMetadata,
        element: FeedLead,
    ) {
        // contributors is non-empty here because Bind supplies metadata only with a non-empty role
        // list.
        val creditLine = creditLine(contributors) ?: contributors.first().bylinePrefix()
        // The card's roles act as the filter: only names whose entries together hold every listed
        // role are printed.
        val (contributorNames, remainder) = partitionContributorNames(
            contributors = contextDetails.contributors,
            writers = contributors,
        )
        val colorScheme = AppTheme2.componentColorSet.byline

        appendStyledText(creditLine, colorScheme.contentColor)

        // Example: prefix "Story and photographs by", names ["A", "B"] and remainder "X" build
        // "Story and photographs by A, B X".
        contributorNames.forEachIndexed { index, displayName ->
            append(" ")
            // Names are trimmed in partitionContributorNames, so the lookup compares trimmed
            // names. When an affiliation stands in for the names, no contributor may match and the
            // lambda receives null.
            val contributor = contributorLinkText(contextDetails.contributors.firstOrNull { it.name.trim() == displayName })
            appendContributorName(
                annotatedString = this,
                displayName = displayName,
                linkText = contributor,
                bylineLinkStyle = colorScheme,
                element = element,
            )

            // A comma goes after every name except the last; the following space comes from the
            // next pass of the loop.
            if (index < contributorNames.size - 1) {
                appendStyledText(",", colorScheme.contentColor)
            }
        }
        // The affiliation is appended unlinked, after a single space.
        if (remainder.isNotBlank()) {
            appendStyledText(" $remainder", colorScheme.contentColor)
        }
    }

    @Composable
    private fun contributionDetail(
        element: FeedLead,
        contributionsDetail: ArticleMetadata?,
    ) {
        val detail = element.detail as CardModel.Component.Byline2
        // Turns the roles into an ImmutableList and remembers it per list instance, so it is
        // rebuilt only when the card's role list changes.
        val contributions: ImmutableList<ContributorRole> = remember(detail.contributions) { detail.contributions.toImmutableList() }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (contributionsDetail != null) {
                buildAnnotatedString {
                    buildBylineString(contributions, contributionsDetail, element)
                }.also { annotatedString ->
                    contributionClickableText(annotatedString)
                }
            } else {
                // Without metadata, the override text is shown only if it is non-blank; otherwise
                // the row holds at most the logo.
                if (hasDefaultByline(detail)) {
                    defaultBylineText(detail.override)
                }
            }

            // With no metadata the origin is null and no logo is drawn.
            contributionLogo(contributionsDetail?.origin)
        }
    }

    /**
     * Gives 0 for a null or empty list, otherwise the number of contributors with non-blank names.
     */
    private fun countContributors(contributors: List<ContentItem>?): Int =
        contributors?.takeIf { it.isNotEmpty() }
            ?.let { it.count { contributor -> contributor.name.isNotBlank() } }
            ?: 0

    @Composable
    private fun contributionClickableText(annotatedString: AnnotatedString) {
        // Links come from the LinkAnnotation spans in the string, so this Text needs no click
        // handler of its own.
        Text(
            text = annotatedString,
            style = AppTheme2.componentTypeSet.byline.text.style,
            modifier = Modifier.wrapContentWidth().testTag("byline"),
        )
    }

    @Composable
    fun contributorImage(contributors: List<ContentItem>?) {
        // The photo is drawn only when exactly one contributor has a non-blank name.
        if (contributors == null || !hasSingleContributor(contributors)) return
        val contributorImageUrl = contributorImageUrl(contributors)
        contributorImageUrl ?: return

        // The URL is also used as the content description; the image is cropped, sized from the
        // theme and clipped to a circle.
        Box(
            modifier =
                Modifier
                    .padding(end = AppTheme2.componentTypeSet.byline.contributorImageEndPadding)
                    .testTag("ABC_BYLINE_STATION_CONTRIBUTOR_IMAGE"),
            contentAlignment = Alignment.TopStart,
        ) {
            TextComposable(
                text = contributorImageUrl,
                options = ImageOptions(
                    contentScale = ContentScale.Crop,
                    contentDescription = contributorImageUrl,
                    centerCrop = true,
                ),
                modifier =
                    Modifier
                        .size(AppTheme2.componentTypeSet.byline.contributorImageSize)
                        .clip(CircleShape),
            )
        }
    }

    @Composable
    fun contributionLogo(logo: StationLogo?) {
        val logoUrl = logo?.url
        // Drawn only when the origin has a URL; its alt text serves as the content description,
        // and its height and start padding come from the byline theme.
        if (logoUrl != null) {
            TextComposable(
                text = logoUrl,
                options =
                    ImageOptions(
                        contentScale = ContentScale.Fit,
                        contentDescription = logo.altText,
                    ),
                modifier =
                    Modifier
                        .height(AppTheme2.componentTypeSet.byline.logoHeight)
                        .padding(
                            start = AppTheme2.componentTypeSet.byline.logoStartPadding,
                        ).testTag("ABC_BYLINE_STATION_LOGO"),
            )
        }
    }

    @Composable
    private fun defaultBylineText(override: String) {
        // Fills the row width, unlike the metadata byline, which wraps its content.
        Text(
            text = override,
            style =
                AppTheme2.componentTypeSet.byline.text.style.copy(
                    color = AppTheme2.componentColorSet.byline.contributorLinkColor,
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("byline"),
        )
    }

    /**
     * Each call wraps only its own text in a color span, so neighbouring spans such as links keep
     * their own styles.
     */
    private fun Builder.appendStyledText(
        text: String,
        color: Color,
    ) {
        withStyle(SpanStyle(color = color)) {
            append(text)
        }
    }
}
