/*
 * Renders text that collapses to a set number of lines, ends it with an ellipsis and a "show more"
 * link, and expands when tapped. ExpandableText first builds a base AnnotatedString from the
 * details' text and styled ranges, which carry case changes, styles and link annotations. It keeps
 * the displayed copy in state, and on every layout pass updateTextLayout rewrites that copy into a
 * collapsed or expanded form. Taps are routed by string annotation: the "tag_expanded_text" range
 * changes the remembered expanded flag according to the expand mode, and "tag_link" ranges go to
 * onLinkClick. The same link annotations are also exposed as accessibility custom actions.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

private fun getAnnotatedText(state: MutableState<AnnotatedString>): AnnotatedString =
    state.value

/**
 * Starts collapsed; ExpandableText wraps this in rememberSaveable, so the flag survives
 * recreation.
 */
private fun createExpandedState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun isExpanded(state: MutableState<Boolean>): Boolean =
    state.value

private fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/**
 * Only ever sets true, so in EXPAND_ONCE mode the text cannot be collapsed again.
 */
private fun expandOnce(state: MutableState<Boolean>) =
    setExpanded(state, true)

private fun toggleExpanded(state: MutableState<Boolean>) =
    setExpanded(state, !isExpanded(state))

private fun setAnnotatedText(state: MutableState<AnnotatedString>, text: AnnotatedString) {
    state.value = text
}

/**
 * Runs on every layout of the displayed text and always rebuilds from the base text rather than
 * from the string being shown, so repeated passes don't stack ellipses or links.
 */
private fun updateTextLayout(
    details: ExpandableTextDetails,
    text: AnnotatedString,
    showLessText: String,
    showMoreText: String,
    expanded: MutableState<Boolean>,
    annotatedText: MutableState<AnnotatedString>,
    result: TextLayoutResult
) {
    when {
        // Expanded in EXPANDABLE mode: the full text plus a "show less" link, so it can collapse
        // again.
        isExpanded(expanded) && details.expandableTextBehavior == ExpandMode.EXPANDABLE ->
            setAnnotatedText(
                annotatedText,
                buildExpandedText(
                    text,
                    details.showMoreLessTextColor,
                    showLessText,
                    details.decorationType,
                ),
            )

        // Expanded in EXPAND_ONCE mode: the plain full text with no link and no expand annotation.
        isExpanded(expanded) && details.expandableTextBehavior == ExpandMode.EXPAND_ONCE ->
            setAnnotatedText(annotatedText, text)

        else -> {
            // DIALOG mode never sets the expanded flag, so it shortens the text whenever the
            // layout reaches collapseMaxLines lines, even without overflow. The other modes
            // shorten only collapsed text that overflows. If neither case holds, the displayed
            // text is left as it is.
            if ((details.expandableTextBehavior == ExpandMode.DIALOG ||
                        !isExpanded(expanded) && result.hasVisualOverflow) &&
                details.collapseMaxLines <= result.multiParagraph.lineCount
            ) {
                setAnnotatedText(
                    annotatedText,
                    buildCollapsedText(
                        text,
                        result,
                        details.collapseMaxLines,
                        details.showMoreLessTextColor,
                        showMoreText,
                        details.decorationType,
                    ),
                )
            }
        }
    }
}

private fun buildExpandedText(
    text: AnnotatedString,
    color: Color,
    expandText: String,
    linkStyle: ExpandLinkStyle,
): AnnotatedString =
    buildAnnotatedString {
        append(text)
        // The annotation spans the space, the link text and the arrow, so a tap on any of them is
        // caught by handleExpandClick.
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        append(" ")
        when (linkStyle) {
            ExpandLinkStyle.NONE -> {
                withStyle(boldSpanStyle(color, TextDecoration.None)) {
                    append(expandText)
                }
            }
            ExpandLinkStyle.SHOW_MORE_LESS -> {
                withStyle(boldSpanStyle(color, TextDecoration.Underline)) {
                    append(expandText)
                }
                // The id must match the "arrow_up" key in createArrowInlineContents for the icon
                // to be drawn.
                appendInlineContent("arrow_up")
            }
        }
        pop()
    }

private fun buildCollapsedText(
    text: AnnotatedString,
    result: TextLayoutResult,
    maxLines: Int,
    color: Color,
    showMoreText: String,
    linkStyle: ExpandLinkStyle,
): AnnotatedString {
    // Offset just past the last visible line; for example, collapseMaxLines 3 asks for the end of
    // line index 2.
    val endIndex: Int = result.getLineEnd(maxLines - 1)
    val originalText: String = text.text.substring(0, endIndex)
    // Leave room for the ellipsis, the space and the expand text
    val truncatedText: String = originalText.dropLast(showMoreText.length + 2 + linkStyle.length)
    // Cut off trailing spaces and dots
    var lastSpaceIndex = truncatedText.lastIndex
    // Stays empty if every remaining character is a space or a dot, leaving only the ellipsis and
    // the link.
    var trimmedText = ""
    // Scans back from the last character; for example, "cats and dogs. ." becomes "cats and dogs".
    while (lastSpaceIndex > -1) {
        if (truncatedText[lastSpaceIndex] != ' ' &&
            truncatedText[lastSpaceIndex] != '.'
        ) {
            trimmedText = truncatedText.substring(0, lastSpaceIndex + 1)
            break
        }
        lastSpaceIndex--
    }
    // Slices the AnnotatedString instead of using trimmedText, so styles and links in the kept
    // prefix survive. trimmedText is a prefix of text.text, so its length is a valid end index.
    val adjustedText = text.subSequence(0, trimmedText.length)

    return buildAnnotatedString {
        append(adjustedText)
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        // The ellipsis sits inside the expand annotation, so tapping it also expands.
        append("\u2026")
        append(" ")
        when (linkStyle) {
            ExpandLinkStyle.NONE -> {
                withStyle(boldSpanStyle(color, TextDecoration.None)) {
                    append(showMoreText)
                }
            }
            ExpandLinkStyle.SHOW_MORE_LESS -> {
                withStyle(boldSpanStyle(color, TextDecoration.Underline)) {
                    append(showMoreText)
                }
                appendInlineContent("arrow_down")
            }
        }
        pop()
    }
}

@Composable
private fun buildSpanStyledText(
    s: String,
    lpc: ImmutableList<StyledRange>,
): AnnotatedString {
    // Drops spans that start outside the string or have no positive length, clamps the rest to the
    // string end, and orders them by start.
    val sortedSpans = lpc
        .asSequence()
        .filter { isValidSpan(s, it) }
        .map { clampSpan(s, it) }
        .sortedBy { it.start }
        .toList()
    // Case-changing spans rewrite characters. Everything else, including CaseMode.NONE spans,
    // becomes a style or link over the same offsets.
    val (stringReplacements, adornments) = sortedSpans.partition {
        it.caseMode == CaseMode.LOWERCASE ||
            it.caseMode == CaseMode.UPPERCASE
    }
    // Each replacement reads its slice from the original s, not from acc. Where case spans
    // overlap, the later-starting span overwrites the overlap with its own transform.
    val transformedString = stringReplacements.fold(s) { acc, adornment ->
        val substring = s.substring(adornment.start, adornment.end)
        val transformedSubstring = substring.transformCase(adornment.caseMode)
        acc.replaceRange(adornment.start, adornment.end, transformedSubstring)
    }
    return buildAnnotatedString {
        append(transformedString)
        adornments.forEach { adornment ->
            adornment.link?.toString()?.let { link ->
                if (link.isNotBlank()) {
                    // Blank links get no annotation, so they are neither clickable nor exposed as
                    // accessibility actions, but their style still applies.
                    addStringAnnotation("tag_link", link, adornment.start, adornment.end)
                }
            }
            addStyle(adornment.spanStyle, adornment.start, adornment.end)
        }
    }
}

private fun String.transformCase(caseMode: CaseMode): String =
    when (caseMode) {
        CaseMode.NONE -> this
        // Locale.ROOT makes the result independent of the device language.
        CaseMode.UPPERCASE -> this.uppercase(Locale.ROOT)
        CaseMode.LOWERCASE -> this.lowercase(Locale.ROOT)
    }

/**
 * Start must be a valid index, so any span on an empty string or starting at s.length is rejected.
 */
private fun isValidSpan(s: String, range: StyledRange): Boolean =
    (range.start in s.indices) && range.length > 0

/**
 * Shortens only spans running past the end. For example, with a 10-character s, a span at start 7
 * whose end is 12 gets length 3.
 */
private fun clampSpan(s: String, range: StyledRange): StyledRange =
    range.copy(
        length = if (range.end > s.length) {
            s.length - range.start
        } else {
            range.length
        },
    )

/**
 * Square placeholders, one font size wide, centered on the text line. The keys match the ids
 * appended by the expanded and collapsed builders.
 */
private fun createArrowInlineContents(
    width: TextUnit,
    color: Color,
): InlineContentMap =
    mapOf(
        "arrow_down" to
            InlineTextContent(
                Placeholder(
                    width = width,
                    height = width,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                ),
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = color,
                )
            },
        "arrow_up" to
            InlineTextContent(
                Placeholder(
                    width = width,
                    height = width,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                ),
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowUp,
                    contentDescription = null,
                    tint = color,
                )
            },
    )

/**
 * Shared look of the show more and show less links; only the underline differs between link
 * styles.
 */
private fun boldSpanStyle(
    color: Color,
    decoration: TextDecoration,
): SpanStyle =
    SpanStyle(
        color = color,
        fontWeight = FontWeight.Bold,
        textDecoration = decoration,
    )

/**
 * Screen readers get the raw details.text as the description. Actions are rebuilt from the
 * currently displayed text, so links cut off by collapsing have no action until the text is
 * expanded.
 */
private fun applyTextSemantics(
    details: ExpandableTextDetails,
    state: MutableState<AnnotatedString>,
    onLinkClick: (String) -> Unit,
    receiver: SemanticsPropertyReceiver,
) {
    receiver.contentDescription = details.text
    receiver.customActions =
        getAnnotatedText(state)
            .getStringAnnotations(0, getAnnotatedText(state).length)
            .asSequence()
            .filter { it.isLinkRange() }
            .map { state.createLinkAction(onLinkClick, it) }
            .toList()
}

private fun AnnotatedString.Range<String>.isLinkRange(): Boolean = tag == "tag_link"

/**
 * Labels the action with the linked words as displayed and returns true to report the action
 * handled.
 */
private fun MutableState<AnnotatedString>.createLinkAction(onLinkClick: (String) -> Unit, it: AnnotatedString.Range<String>): CustomAccessibilityAction {
    val label = getAnnotatedText(this).subSequence(it).toString()
    val action = {
        onLinkClick(it.item)
        true
    }
    return CustomAccessibilityAction(label, action)
}

private fun CharSequence.subSequence(range: AnnotatedString.Range<String>) = this.subSequence(range.start, range.end)

@Composable
fun ExpandableText(
    details: ExpandableTextDetails,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    expandText: String = stringResource(R.string.caption_expand_text),
    collapseText: String = stringResource(R.string.caption_collapse_text),
    onExpandClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
) {
    // Expansion is saved across recreation, while the displayed text below is only remembered.
    val expanded = rememberSaveable { createExpandedState() }
    val baseText = buildSpanStyledText(details.text, details.spanStyles)
    // Keyed on baseText, so new text or spans reset the displayed copy to the full string, and the
    // next layout pass collapses it again.
    val annotatedText = remember(baseText) { mutableStateOf(baseText) }

    // maxLines limits the first layout to collapseMaxLines, which produces the overflow that
    // updateTextLayout checks; animateContentSize smooths the height change.
    BasicClickableText(
        text = getAnnotatedText(annotatedText),
        style = style.copy(color = details.textColor),
        maxLines = if (isExpanded(expanded)) Int.MAX_VALUE else details.collapseMaxLines,
        modifier =
            modifier
                .semantics(mergeDescendants = false) { applyTextSemantics(details, annotatedText, onLinkClick, this) }
                .animateContentSize(),
        inlineContent = createArrowInlineContents(style.fontSize, details.showMoreLessTextColor),
        onTextLayout = { updateTextLayout(details, baseText, collapseText, expandText, expanded, annotatedText, it) },
        onClick = {
            when (details.expandableTextBehavior) {
                // Only taps inside the expand annotation toggle; other taps fall through to link
                // handling below.
                ExpandMode.EXPANDABLE ->
                    getAnnotatedText(annotatedText)
                        .handleExpandClick(it) { toggleExpanded(expanded) }
                ExpandMode.EXPAND_ONCE ->
                    getAnnotatedText(annotatedText)
                        .handleExpandClick(it) { expandOnce(expanded) }
                // DIALOG passes every tap on the text to the caller, not just taps on the link.
                ExpandMode.DIALOG -> onExpandClick()
            }
            getAnnotatedText(annotatedText).handleLinkClick(it, onLinkClick)
        },
    )
}

/**
 * Runs after the mode handling on every tap, so a tap on a link in DIALOG mode fires both
 * callbacks.
 */
private fun AnnotatedString.handleLinkClick(
    index: Int,
    onLinkClick: (url: String) -> Unit,
) {
    // Start and end both equal index, which returns the link annotations covering the tapped
    // character; only the first is used.
    getStringAnnotations("tag_link", index, index).firstOrNull()?.let {
        if (it.item.isNotEmpty()) onLinkClick(it.item)
    }
}

private fun AnnotatedString.handleExpandClick(
    index: Int,
    onExpandClick: () -> Unit,
) {
    // Only the collapsed and EXPANDABLE expanded forms carry this tag, so taps do nothing here
    // once EXPAND_ONCE text is fully shown.
    getStringAnnotations("tag_expanded_text", index, index).firstOrNull()?.let {
        onExpandClick()
    }
}
