/*
 * Converts the app's layout and style option types into Jetpack Compose values: alignments,
 * arrangements, shapes, shadows, text styles and case transforms. Each list helper scans a
 * List<TextLayoutOption> for the first option of one subtype and converts it. When several options
 * of that subtype are present, the earliest wins and the rest are ignored. When none is present,
 * each helper returns its own fallback. The PopupPosition mappers turn one position into a
 * combined Alignment, or into separate horizontal and vertical alignments and spaced arrangements
 * for rows and columns.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// compose-only helpers

fun firstTextAlignment(layoutOptions: List<TextLayoutOption>): TextLayoutOption.TextAlignment =
    layoutOptions.filterIsInstance<TextLayoutOption.TextAlignment>().firstOrNull()
        ?: TextLayoutOption.TextAlignment(TextAlign.Left)

/**
 * Returns the first Truncate option, or a Truncate built with its default arguments when the list
 * has none.
 */
fun firstInsets(layoutOptions: List<TextLayoutOption>): TextLayoutOption.Truncate =
    layoutOptions.filterIsInstance<TextLayoutOption.Truncate>().firstOrNull()
        ?: TextLayoutOption.Truncate()

/**
 * LEFT and RIGHT map to the top corners and BOTTOM maps to the bottom-start corner, so CENTER is
 * the only position that is centred vertically here.
 */
fun PopupPosition.toAlignment(): Alignment =
    when (this) {
        PopupPosition.LEFT, PopupPosition.TOP_START -> Alignment.TopStart
        PopupPosition.CENTER -> Alignment.Center
        PopupPosition.TOP_CENTER -> Alignment.TopCenter
        PopupPosition.RIGHT, PopupPosition.TOP_END -> Alignment.TopEnd
        PopupPosition.BOTTOM, PopupPosition.BOTTOM_START -> Alignment.BottomStart
        PopupPosition.BOTTOM_CENTER -> Alignment.BottomCenter
        PopupPosition.BOTTOM_END -> Alignment.BottomEnd
    }

// No option in the list supplies a weight, so the default always applies.
fun firstWeight(layoutOptions: List<TextLayoutOption>): Float = 1.0f

fun StyleOption.OpacitySpec.toOpacity(): Float = opacity

fun List<TextLayoutOption>.firstOpacity(): Float {
    // A list with no OpacitySpec yields 0f rather than a fully opaque value.
    return filterIsInstance<StyleOption.OpacitySpec>().firstOrNull()?.toOpacity() ?: 0f
}

// No option in the list supplies a border, so there is never one.
fun firstBorderStroke(layoutOptions: List<TextLayoutOption>): BorderStroke? = null

/**
 * With no Case option this falls back to NONE, which returns the string unchanged.
 */
fun applyCaseTransform(layoutOptions: List<TextLayoutOption>, string: AnnotatedString): AnnotatedString =
    when (layoutOptions.filterIsInstance<TextLayoutOption.Case>().firstOrNull()?.type ?: CaseMode.NONE) {
        CaseMode.NONE -> string
        // The Compose AnnotatedString case extensions use the current locale list by default and
        // keep the string's span annotations.
        CaseMode.UPPERCASE -> string.toUpperCase()
        CaseMode.LOWERCASE -> string.toLowerCase()
    }

/**
 * Only a ColorValue carries a color; any other ShimmerValue gives Color.Unspecified, which Compose
 * treats as no color set.
 */
fun ShimmerValue.toColor(): Color =
    (this as? ShimmerValue.ColorValue)?.color ?: Color.Unspecified

/**
 * The plain-number radius and offset are read as dp, so a radius of 4f becomes 4.dp.
 */
fun StyleOption.ShadowSpec.toShadow(): Shadow = Shadow(
    radius = radius.dp,
    color = color.toColor(),
    spread = offset.dp,
)

fun List<TextLayoutOption>.firstShadow(): Shadow? {
    return filterIsInstance<StyleOption.ShadowSpec>().firstOrNull()?.toShadow()
}

/**
 * A missing RadiusSpec gives 0.dp; a RadiusSpec with radius 8f gives 8.dp.
 */
fun List<TextLayoutOption>.firstRadius(): Dp {
    return (filterIsInstance<StyleOption.RadiusSpec>().firstOrNull()?.radius ?: 0f).dp
}

/**
 * BOTTOM is grouped with the start positions, which matches the BottomStart that toAlignment gives
 * it.
 */
fun PopupPosition.toHorizontalAlignment(): Alignment.Horizontal = when (this) {
    PopupPosition.LEFT, PopupPosition.TOP_START, PopupPosition.BOTTOM, PopupPosition.BOTTOM_START -> Alignment.Start
    PopupPosition.CENTER, PopupPosition.TOP_CENTER, PopupPosition.BOTTOM_CENTER -> Alignment.CenterHorizontally
    PopupPosition.RIGHT, PopupPosition.TOP_END, PopupPosition.BOTTOM_END -> Alignment.End
}

/**
 * Uses the same grouping as toHorizontalAlignment, with spacing as the dp gap between children.
 * For example, spacing 4f with CENTER places the children 4.dp apart, centred in the row.
 */
fun PopupPosition.toHorizontalArrangement(spacing: Float): Arrangement.Horizontal = when (this) {
    PopupPosition.LEFT, PopupPosition.TOP_START, PopupPosition.BOTTOM, PopupPosition.BOTTOM_START -> Arrangement.spacedBy(spacing.dp, Alignment.Start)
    PopupPosition.CENTER, PopupPosition.TOP_CENTER, PopupPosition.BOTTOM_CENTER -> Arrangement.spacedBy(spacing.dp, Alignment.CenterHorizontally)
    PopupPosition.RIGHT, PopupPosition.TOP_END, PopupPosition.BOTTOM_END -> Arrangement.spacedBy(spacing.dp, Alignment.End)
}

/**
 * Circle, Rounded and Custom are matched by type, and Rectangle by equality. A Custom spec passes
 * its own Shape through unchanged.
 */
fun StyleOption.ShapeSpec.toShape(): Shape = when (this) {
    is StyleOption.ShapeSpec.Circle -> CircleShape
    is StyleOption.ShapeSpec.Rounded -> RoundedCornerShape(
        topStart = this.topStart.dp,
        topEnd = this.topEnd.dp,
        bottomEnd = this.bottomEnd.dp,
        bottomStart = this.bottomStart.dp
    )
    StyleOption.ShapeSpec.Rectangle -> RectangleShape
    is StyleOption.ShapeSpec.Custom -> this.shape
}

fun List<TextLayoutOption>.firstShape(): Shape? {
    return filterIsInstance<StyleOption.ShapeSpec>().firstOrNull()?.toShape()
}

/**
 * Only a StyleRef supplies a style; any other LabelTextStyle falls back to TextStyle.Default.
 */
fun LabelTextStyle.toTextStyle(): TextStyle =
    (this as? LabelTextStyle.StyleRef)?.style ?: TextStyle.Default

/**
 * Here TOP_CENTER is centred vertically along with CENTER, while toAlignment keeps TOP_CENTER at
 * the top.
 */
fun PopupPosition.toVerticalAlignment(): Alignment.Vertical = when (this) {
    PopupPosition.LEFT, PopupPosition.TOP_START, PopupPosition.RIGHT, PopupPosition.TOP_END -> Alignment.Top
    PopupPosition.CENTER, PopupPosition.TOP_CENTER -> Alignment.CenterVertically
    PopupPosition.BOTTOM, PopupPosition.BOTTOM_START, PopupPosition.BOTTOM_END, PopupPosition.BOTTOM_CENTER -> Alignment.Bottom
}

/**
 * Groups positions the same way as toVerticalAlignment, with spacing as the dp gap between stacked
 * children.
 */
fun PopupPosition.toVerticalArrangement(spacing: Float): Arrangement.Vertical = when (this) {
    PopupPosition.LEFT, PopupPosition.TOP_START, PopupPosition.RIGHT, PopupPosition.TOP_END -> Arrangement.spacedBy(spacing.dp, Alignment.Top)
    PopupPosition.CENTER, PopupPosition.TOP_CENTER -> Arrangement.spacedBy(spacing.dp, Alignment.CenterVertically)
    PopupPosition.BOTTOM, PopupPosition.BOTTOM_START, PopupPosition.BOTTOM_END, PopupPosition.BOTTOM_CENTER -> Arrangement.spacedBy(spacing.dp, Alignment.Bottom)
}
