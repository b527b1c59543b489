/*
 * Renders a paragraph of styled text, optionally flanked by a leading and a trailing icon, inside
 * a ConstraintLayout. Paragraph resolves the model's color, typography and optional lists, then
 * hands everything to ParagraphLayout. ParagraphLayout turns the text into an AnnotatedString
 * carrying span styles and link annotations, then emits icons and text tagged with layoutId. A
 * ConstraintSet built from the same tag strings places those children. Taps on linked text are
 * mapped back to a URL by looking up LINK_TAG annotations at the tapped offset.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * Fallback passed to resolveColor when the paragraph model has no color of its own.
 */
val defaultColors = ColorRef("#000000", "#FFFFFF")

/**
 * The set is rebuilt on every call, and whether the text anchors to each icon depends only on
 * whether that icon spec is null.
 */
fun buildConstraintSet(
    leadingIcon: IconSpec?,
    trailingIcon: IconSpec?,
): ConstraintSet = ConstraintSet { constrainParagraphLayout(leadingIcon, trailingIcon) }

fun ConstraintSetScope.constrainParagraphLayout(
    leadingIcon: IconSpec?,
    trailingIcon: IconSpec?,
) {
    // All three references are created even when an icon is absent; they bind to children through
    // the same strings those children pass to layoutId.
    val leadingRef = createRefFor(LEADING_ICON_TAG)
    val textRef = createRefFor(TEXT_TAG)
    val trailingRef = createRefFor(TRAILING_ICON_TAG)

    constrain(leadingRef) {
        constrainLeadingIcon()
    }

    constrain(textRef) {
        constrainParagraphText(
            leadingIcon = leadingIcon,
            leadingRef = leadingRef,
            trailingIcon = trailingIcon,
            trailingRef = trailingRef,
        )
    }

    // The trailing icon is constrained after the text rather than to the text's references on both
    // sides, so the text keeps its own width.
    constrain(trailingRef) {
        constrainTrailingIcon(textRef)
    }
}

private fun ConstrainScope.constrainLeadingIcon() {
    start.linkTo(parent.start)
    centerVerticallyTo(parent)
}

private fun ConstrainScope.constrainParagraphText(
    leadingIcon: IconSpec?,
    leadingRef: ConstrainedLayoutReference,
    trailingIcon: IconSpec?,
    trailingRef: ConstrainedLayoutReference,
) {
    // preferredWrapContent sizes the text to its content but lets the start and end links shrink
    // it, so long text wraps between the icons.
    width = Dimension.preferredWrapContent
    // A non-null spec anchors the text to the icon's end even if ParagraphIcon later finds no
    // image and emits nothing for that tag.
    start.linkTo(if (leadingIcon != null) leadingRef.end else parent.start)
    end.linkTo(if (trailingIcon != null) trailingRef.start else parent.end)
    centerVerticallyTo(parent)
}

private fun ConstrainScope.constrainTrailingIcon(textRef: ConstrainedLayoutReference) {
    // With both start and end linked, the icon is centered in the space between the text's end and
    // the parent's end.
    start.linkTo(textRef.end)
    end.linkTo(parent.end)
    centerVerticallyTo(parent)
}

@Composable
fun TextSpanStyle.toSpanStyle(): SpanStyle {
    // A missing span color becomes Unspecified, so that span keeps the paragraph's base color.
    val textColor = color?.let { resolveColor(it) }
    return SpanStyle(color = textColor ?: Color.Unspecified)
}

@Composable
fun applyStylingAndLinks(
    annotatedString: String,
    spanStyles: List<TextSpanStyle>,
    links: List<LinkRange>,
): AnnotatedString =
    buildAnnotatedString {
        // The plain text goes in first so that every style and annotation index below refers to
        // positions in it.
        append(annotatedString)

        spanStyles.forEach { spanStyle ->
            addStyle(
                spanStyle.toSpanStyle(),
                spanStyle.startIndex,
                spanStyle.endIndex,
            )
        }

        links.forEach { link ->
            val url = link.url.toString()
            // Links with a blank URL get no annotation, so tapping their range does nothing.
            if (!url.isBlank()) {
                addStringAnnotation(
                    tag = LINK_TAG,
                    annotation = url,
                    start = link.start,
                    end = link.end,
                )
            }
        }
    }

fun handleLinkClick(
    text: AnnotatedString,
    offset: Int,
    onLinkClick: (String) -> Unit,
) {
    // A collapsed range at the tap offset returns only annotations covering that character; if
    // several overlap, the first one wins.
    text
        .getStringAnnotations(tag = LINK_TAG, start = offset, end = offset)
        .firstOrNull()
        ?.let { url ->
            if (url.item.isNotEmpty()) {
                onLinkClick(url.item)
            }
        }
}

// Sets the content description only when one is given.
fun Modifier.withContentDescription(contentDescription: String?): Modifier =
    thenIfNotNull(contentDescription) { modifier, description ->
        modifier.semantics {
            this.contentDescription = description
        }
    }

@Composable
fun ParagraphIcon(
    tag: String,
    iconSpec: IconSpec,
    imageIdResolver: ImageIdResolver,
    colorResolver: ColorResolver,
) {
    val iconName = iconSpec.name
    // A null name yields a pair of nulls, so nothing is drawn. The image id depends on the
    // dark-theme flag, so the drawable can change with the system theme.
    val iconInfo: Pair<Int?, String?> =
        (
            if (iconName == null) {
                null
            } else {
                imageIdResolver.findImageId(iconName, isSystemInDarkTheme()) to colorResolver.descriptionFor(iconName)
            }
        ) ?: (null to null)
    // The Icon is emitted only when an image id was resolved; the description may still be null.
    iconInfo.first?.let { resId ->
        Icon(
            painter = painterResource(resId),
            contentDescription = iconInfo.second,
            modifier = Modifier.layoutId(tag).testTag(tag),
            tint = iconSpec.color?.let { resolveColor(it) } ?: Color.Unspecified,
        )
    }
}

/**
 * These strings are used both by createRefFor and by layoutId and testTag, so changing one without
 * the other unplaces the child.
 */
private const val LEADING_ICON_TAG = "paragraphLeadingIcon"
private const val TEXT_TAG = "paragraphText"
private const val TRAILING_ICON_TAG = "paragraphTrailingIcon"
/**
 * Written by applyStylingAndLinks and read back by handleLinkClick.
 */
private const val LINK_TAG = "tag_link"

@Composable
fun Paragraph(
    element: ParagraphModel,
    modifier: Modifier = Modifier,
    typographyResolver: TypographyResolver,
    imageIdResolver: ImageIdResolver,
    colorResolver: ColorResolver,
    distanceToIconText: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
    onClick: (() -> Unit)? = null,
    onLinkClick: (String) -> Unit = {},
) {
    val text = element.text
    val contentDescription = element.contentDescription
    // The model's own color overrides defaultColors.
    val textColor = resolveColor(element.color ?: defaultColors)
    val textConfig =
        TextConfig(
            typographyResolver.textStyleFor(element.font, LocalWindowWidthSizeClass.current),
            maxLines = maxLines,
        )
    // Null lists become empty here, so ParagraphLayout's isNotEmpty check alone decides whether
    // links are clickable.
    val textSpanStyles = element.styles ?: emptyList()
    val linkRanges = element.links ?: emptyList()
    val leadingIcon = element.leadingIcon
    val trailingIcon = element.trailingIcon
    ParagraphLayout(
        modifier = modifier,
        text = text,
        contentDescription = contentDescription,
        color = textColor,
        textConfig = textConfig,
        spanStyles = textSpanStyles,
        links = linkRanges,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        distanceToIconText = distanceToIconText,
        imageIdResolver = imageIdResolver,
        colorResolver = colorResolver,
        onClick = onClick,
        onLinkClick = onLinkClick,
    )
}

@Composable
fun ParagraphLayout(
    modifier: Modifier = Modifier,
    text: String,
    contentDescription: String? = null,
    color: Color = Color.Unspecified,
    textConfig: TextConfig,
    spanStyles: List<TextSpanStyle> = emptyList(),
    links: List<LinkRange> = emptyList(),
    leadingIcon: IconSpec? = null,
    trailingIcon: IconSpec? = null,
    distanceToIconText: Dp = 0.dp,
    imageIdResolver: ImageIdResolver,
    colorResolver: ColorResolver,
    onClick: (() -> Unit)? = null,
    onLinkClick: (String) -> Unit = {},
) {
    val leadingIconName = leadingIcon?.name
    val trailingIconName = trailingIcon?.name
    val annotatedText = applyStylingAndLinks(text, spanStyles, links)
    // Click handling is attached only when onClick is given, so plain paragraphs get no clickable
    // behavior.
    val layoutModifier =
        if (onClick != null) {
            modifier.clickable { onClick?.invoke() }
        } else {
            modifier
        }
    ConstraintLayout(
        constraintSet = buildConstraintSet(leadingIcon, trailingIcon),
        modifier = layoutModifier,
    ) {
        if (leadingIcon != null) {
            ParagraphIcon(
                tag = LEADING_ICON_TAG,
                iconSpec = leadingIcon,
                imageIdResolver = imageIdResolver,
                colorResolver = colorResolver,
            )
        }

        // Text is only padded on the sides where an icon name is present.
        val textModifier =
            Modifier
                .layoutId(TEXT_TAG)
                .padding(
                    start = if (!leadingIconName.isNullOrEmpty()) distanceToIconText else 0.dp,
                    end = if (!trailingIconName.isNullOrEmpty()) distanceToIconText else 0.dp,
                )
                .withContentDescription(contentDescription)
                .testTag(TEXT_TAG)

        // The clickable variant reports a character offset, which handleLinkClick resolves against
        // the same annotatedText built above.
        if (links.isNotEmpty()) {
            ClickableParagraphText(
                annotatedText,
                textModifier,
                textConfig,
                color,
                TextOverflow.Ellipsis,
            ) { offset ->
                handleLinkClick(annotatedText, offset, onLinkClick)
            }
        } else {
            // ParagraphText takes the modifier first, unlike ClickableParagraphText, so the
            // argument order differs between the two calls.
            ParagraphText(
                textModifier,
                annotatedText,
                textConfig,
                color,
                TextOverflow.Ellipsis,
            )
        }

        if (trailingIcon != null) {
            ParagraphIcon(
                tag = TRAILING_ICON_TAG,
                iconSpec = trailingIcon,
                imageIdResolver = imageIdResolver,
                colorResolver = colorResolver,
            )
        }
    }
}
