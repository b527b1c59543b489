/*
 * Formats shop prices, countdowns and dates, and renders them as themed Compose text, along with
 * two page indicators for a pager. PriceDealText builds its strings with formatPriceRange and
 * formatPrice, while PriceNoDealText builds its own range with a localized joining word.
 * countdownText parses a UTC date string, measures it against the injected now clock and passes
 * whole days, hours and minutes to formatCountdown. AppendExpirationDate writes that countdown
 * into a caller-owned AnnotatedString.Builder. The lowercase functions ending in WithFlags, plus
 * appendDivider and formatDate, only forward to their counterparts.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.text.ParseException
import java.util.Date
import java.util.Locale

/**
 * An empty list yields an empty string, and only the first two entries are read, so [10, 12.5, 99]
 * gives "$10 to $12.50" and 99 is ignored.
 */
fun formatPriceRange(numbers: List<Number>): String = buildString {
    if (numbers.isNotEmpty()) {
        append("\$" + formatPrice(numbers[0].toDouble()))
        if (numbers.size > 1) {
            append(" to ")
            append("\$" + formatPrice(numbers[1].toDouble()))
        }
    }
}

/**
 * Whole values drop their decimals, so 12.0 gives "12" and 12.5 gives "12.50"; Locale.ROOT keeps
 * the decimal separator a dot whatever the device locale.
 */
fun formatPrice(price: Double): String {
    return if (price % 1.0 == 0.0) {
        price.toInt().toString()
    } else {
        String.format(Locale.ROOT, "%.2f", price)
    }
}

@Composable
fun appendExpirationDateWithFlags(
    builder: AnnotatedString.Builder,
    product: Product,
    now: () -> Date
) {
    return AppendExpirationDate(builder, product, now)
}

@Composable
fun AppendExpirationDate(
    builder: AnnotatedString.Builder,
    product: Product,
    now: () -> Date,
) {
    // Counts down to the product's start date; the result is null when dates is null, when the
    // string does not parse, or when the moment is not in the future.
    val countdown = countdownText(product.dates?.startDate, now)

    if (countdown != null) {
        with(builder) {
            // The background span covers the clock icon, the countdown and the trailing spaces
            // alike.
            withStyle(style = SpanStyle(
                background = AppTheme.componentStyles.sliderStyle.backgroundColor,
            )) {
                // The id must match a key in the InlineTextContent map given to the Text that
                // shows this builder, or no icon is drawn in its place.
                appendInlineContent("[icon-clock]")
                append(" ")
                append(countdown)
                append(" ")
                append(" ")
            }
        }
    }
}

@Composable
fun priceDealWithFlags(
    normalPrice: List<Number>,
    discountPrice: List<Number>,
    additionalPriceDetails: String?,
) {
    return PriceDealText(
        normalPrice,
        discountPrice,
        additionalPriceDetails,
    )
}

@Composable
fun priceNoDealWithFlags(
    product: Product,
) {
    return PriceNoDealText(
        product,
    )
}

@Composable
fun PriceDealText(
    normalPrice: List<Number>,
    discountPrice: List<Number>,
    additionalPriceDetails: String?,
) {
    // This shadows the parameter with its formatted form; an empty list gives an empty string
    // here.
    val normalPrice = formatPriceRange(normalPrice)
    // The " + " joiner appears only when both parts are present, so discount [8] with details
    // "shipping" gives "$8 + shipping", while an empty discount list gives just "shipping".
    val priceRowText = buildString {
        append(formatPriceRange(discountPrice))
        if (!additionalPriceDetails.isNullOrEmpty()) {
            if (isNotEmpty()) {
                append(" + ")
            }
            append(additionalPriceDetails)
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both texts align by baseline, so the discount and normal prices share one baseline
        // despite their different text styles.
        StyledText(
            modifier = Modifier
                .alignByBaseline()
                .testTag("shopEmbedDiscountPrice"),
            text = priceRowText,
            style = AppTheme.textStyles.typography.discountPrice,
            color = AppTheme.componentStyles.sliderStyle.discountColor,
        )
        Spacer(Modifier.width(6.dp))
        StyledText(
            modifier = Modifier
                .alignByBaseline()
                .testTag("shopEmbedNormalPrice"),
            text = normalPrice,
            style = AppTheme.textStyles.typography.normalPrice,
            color = AppTheme.componentStyles.sliderStyle.normalColor
        )
    }
}

@Composable
fun PriceNoDealText(
    product: Product,
) {
    // Unlike formatPriceRange, the word between the two prices comes from the priceRangeTo string
    // resource, so it follows the app's localization.
    val priceText = buildString {
        val normalPrice = product.normalPrice

        if (normalPrice.isNotEmpty()) {
            append("\$" + formatPrice(normalPrice[0].toDouble()))
            if (normalPrice.size > 1) {
                append(" ")
                append(stringResource(R.string.priceRangeTo))
                append(" ")
                append("\$" + formatPrice(normalPrice[1].toDouble()))
            }
        }

        // The same joining rule as PriceDealText applies, so details alone appear with no leading
        // " + ".
        product.additionalPriceDetails?.let { details ->
            if (details.isNotEmpty()) {
                if (isNotEmpty()) {
                    append(" + ")
                }
                append(details)
            }
        }
    }
    StyledText(
        modifier = Modifier.testTag("shopEmbedNoDiscountPrice"),
        text = priceText,
        style = AppTheme.textStyles.typography.price,
        color = AppTheme.componentStyles.sliderStyle.noDealColor
    )
}

fun appendDivider(builder: AnnotatedString.Builder) {
    return appendSeparator(builder)
}

fun appendSeparator(
    builder: AnnotatedString.Builder,
) {
    // The dot is added only after existing text, so callers can put the separator before every
    // item and the first item never gets a leading dot.
    if (builder.length > 0) {
        builder.append(" · ")
    }
}

@Composable
fun BoxScope.PageTextIndicator(
    pages: Int,
    pagerState: PagerState,
) {
    // This value is the badge's height, not its width.
    val widthDp = 20.dp
    val horizontalPadding = 8.dp

    val horizontalArrangement = Arrangement.Start

    val indicatorHorizontalPadding = AppTheme.textStyles.typography.padding

    Box(
        modifier = Modifier
            .padding(indicatorHorizontalPadding)
            .align(Alignment.BottomEnd)
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(widthDp)
                .background(AppTheme.componentStyles.sliderStyle.badgeBackground)
                .padding(start = horizontalPadding, end = horizontalPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // currentPage is zero-based and is shown one-based, so page 0 of 3 reads "1 of 3"; the
            // wording is fixed and not taken from resources.
            StyledText(
                text = "${pagerState.currentPage + 1} of $pages",
                style = AppTheme.textStyles.typography.indicator,
                color = Color.White
            )
        }
    }
}

@Composable
fun BoxScope.PageIndicator(
    pages: Int,
    pagerState: PagerState,
) {
    val dotSizeDp = 6.dp
    val selectedWidthDp = 8.dp
    val dotSpacingDp = 4.dp
    val horizontalPadding = 8.dp
    val horizontalArrangement = Arrangement.spacedBy(dotSpacingDp)
    val indicatorHorizontalPadding = AppTheme.textStyles.typography.padding
    Box(
        modifier = Modifier
            .padding(indicatorHorizontalPadding)
            .align(Alignment.BottomCenter)
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(20.dp)
                .background(AppTheme.componentStyles.sliderStyle.badgeBackground)
                .padding(start = horizontalPadding, end = horizontalPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws one dot per page: the current page is a filled 8dp circle, and every other
            // page is an outlined 6dp ring.
            repeat(pages) { index ->
                val isSelected = pagerState.currentPage == index
                val dotColor = if (isSelected) AppTheme.componentStyles.sliderStyle.selectedDot else AppTheme.componentStyles.sliderStyle.unselectedDot
                val dotPxSize = if (isSelected) selectedWidthDp else dotSizeDp

                if (isSelected) {
                    Box(
                        modifier = Modifier
                            .size(dotPxSize)
                            .clip(CircleShape)
                            .background(dotColor)
                    )
                } else {
                    Canvas(modifier = Modifier.size(dotPxSize)) {
                        drawIndicatorCircle(dotColor)
                    }
                }
            }
        }
    }
}

/**
 * drawCircle's defaults center the ring in the canvas with a radius of half its smaller side; the
 * stroke is 2 pixels, not 2dp, so it stays the same pixel width on every screen density.
 */
fun DrawScope.drawIndicatorCircle(color: Color) {
    return drawCircle(
        color = color,
        style = Stroke(width = 2f),
    )
}

@Composable
fun TitleText(
    title: String,
    description: String?,
) {
    // Shows the title alone, or "title: description" when the description is non-empty.
    StyledText(
        modifier = Modifier.testTag("title"),
        text = buildString {
            append(title)
            if (!description.isNullOrEmpty()) {
                append(": $description")
            }
        },
        style = AppTheme.textStyles.typography.title,
        color = AppTheme.componentStyles.sliderStyle.titleColor
    )
}

@Composable
fun DescriptionText(
    description: String,
) {
    StyledText(
        modifier = Modifier.testTag("shopEmbedDescription"),
        text = description,
        style = AppTheme.textStyles.typography.description,
        color = AppTheme.componentStyles.sliderStyle.descriptionColor
    )
}

fun formatDate(dateString: String, semantics: DateSemantics, pattern: String): String? {
    return formatDateWithPattern(dateString, semantics, pattern)
}

fun formatDateWithPattern(
    dateString: String,
    semantics: DateSemantics,
    pattern: String
): String? {
    // A pattern that patternToFormat maps to null falls back to NUMERIC_MONTH_DAY_YEAR rather than
    // failing.
    val finalPattern: DatePattern = patternToFormat(pattern) ?: DatePattern.NUMERIC_MONTH_DAY_YEAR

    try {
        // Relative semantics are passed on as a boolean, and a ParseException from the input
        // string becomes null instead of propagating.
        return formatAbsolute(
            DatePattern.UTC,
            finalPattern,
            dateString,
            semantics == DateSemantics.Relative
        )
    } catch (e: ParseException) {
        return null
    }
}

fun countdownText(
    date: String?,
    now: () -> Date
): String? {
    if (date == null) {
        return null
    }

    val parsedDate: Date = parseDate(date) ?: return null
    val nowMillis = now().time
    // Past moments and the exact present both give a non-positive difference and return null.
    val diffMillis = parsedDate.time - nowMillis
    if (diffMillis <= 0) return null

    // For example, 90,061,000 ms (1d 1h 1m 1s) gives 1 total day, 25 total hours and 1501 total
    // minutes, so hours = 25 - 24 = 1 and minutes = 1501 - 1500 = 1; leftover seconds are dropped.
    val totalDays = diffMillis / (1000 * 60 * 60 * 24)
    val totalHours = diffMillis / (1000 * 60 * 60)
    val totalMinutes = diffMillis / (1000 * 60)

    val days = totalDays
    val hours = totalHours - (totalDays * 24)
    val minutes = totalMinutes - (totalHours * 60)

    // A gap under one minute gives all zeros, which formatCountdown turns into null.
    return formatCountdown(days, hours, minutes)
}

fun formatCountdown(days: Long, hours: Long, minutes: Long): String? {
    // This returns null when every part is zero, so callers show no countdown rather than an empty
    // one.
    if (days <= 0 && hours <= 0 && minutes <= 0) {
        return null
    }
    // Zero parts are skipped and each part ends with a space, so 2 days, 0 hours and 5 minutes
    // gives "2d 5m " with a trailing space.
    return buildString {
        if (days > 0) {
            append("${days}d ")
        }
        if (hours > 0) {
            append("${hours}h ")
        }
        if (minutes > 0) {
            append("${minutes}m ")
        }
    }
}

/**
 * The string is read with the UTC format from createFormat, and a ParseException gives null so
 * callers can treat a bad date like a missing one.
 */
fun parseDate(date: String): Date? {
    return try {
        createFormat(DatePattern.UTC).parse(date)
    } catch (e: ParseException) {
        null
    }
}
