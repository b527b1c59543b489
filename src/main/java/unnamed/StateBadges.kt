/*
 * Renders "live" status badges with Compose. StateBadge maps an InlineStatus to one of four badge
 * layouts. Each layout builds a LiveBadgeStyle from a string resource, the given color and text
 * style, and an icon resource, then hands it to inlineIconTextBadge, either through liveStateBadge
 * or through inlineCardLiveStateBadge. inlineIconTextBadge draws the icon and text as one
 * BlogText, so both share the same color and baseline. The thumbnail and inline-card layouts draw
 * a rounded background between an outer and an inner padding.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Uses its own inline id and is only called by LiveBadgeOnInlineCard. Each call builds its own
 * inline content map, so the ids only have to match within a single call.
 */
@Composable
internal fun inlineCardLiveStateBadge(style: LiveBadgeStyle) {
    inlineIconTextBadge(
        style = style,
        iconInlineId = "iconPlayLiveBadge"
    )
}

@Composable
internal fun inlineIconTextBadge(
    style: LiveBadgeStyle,
    iconInlineId: String
) {
    // The icon is placed inline in front of the text, tinted with the badge color.
    val badgeText = buildAnnotatedString {
        // The id comes from the same iconInlineId parameter that keys inlineContent below. Because
        // both use one value, the placeholder always finds its content.
        appendInlineContent(iconInlineId)
        // Keeps a gap between the icon placeholder and the label.
        append(" ")
        append(style.text)
    }
    // The placeholder is sized in sp, so the icon grows with the user's font scale just like the
    // text beside it.
    val inlineContent = mapOf(
        iconInlineId to InlineTextContent(
            placeholder = Placeholder(
                width = 13.sp,
                height = 13.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // fillMaxSize stretches the vector to the 13sp placeholder box. Its description is
            // null because the whole badge is hidden from accessibility below.
            Image(
                imageVector = ImageVector.vectorResource(style.iconResId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = ColorFilter.tint(style.color)
            )
        }
    )
    // All variants share this test tag. Because of hideFromAccessibility, screen readers skip both
    // the icon and the text.
    val badgeModifier = Modifier
        .testTag("ABC_LIVE_BADGE_V2")
        .semantics { hideFromAccessibility() }

    BlogText(
        modifier = badgeModifier,
        text = badgeText,
        style = style.textStyle,
        color = style.color,
        inlineContent = inlineContent
    )
}

@Composable
internal fun StateBadge(
    modifier: Modifier = Modifier,
    status: InlineStatus? = InlineStatus.NONE,
    color: Color,
    backgroundColor: Color = Color.Transparent,
    textStyle: TextStyle
) {
    // The status is nullable. Both null and NONE reach the else branch and draw nothing.
    when (status) {
        InlineStatus.LIVE -> LiveBadge(
            color = color,
            textStyle = textStyle,
            modifier = modifier
        )

        InlineStatus.LIVE_ON_THUMBNAIL -> LiveBadgeOnThumbnail(
            color = color,
            backgroundColor = backgroundColor,
            textStyle = textStyle,
            modifier = modifier
        )

        InlineStatus.LIVE_ON_INLINE_CARD -> LiveBadgeOnInlineCard(
            color = color,
            backgroundColor = backgroundColor,
            textStyle = textStyle,
            modifier = modifier
        )

        // Neither the modifier nor backgroundColor is forwarded here, so callers cannot pad or
        // tint the blog badge through StateBadge.
        InlineStatus.LIVE_ON_BLOG -> LiveBadgeOnBlog(
            color = color,
            textStyle = textStyle
        )

        else -> Unit
    }
}

@Composable
internal fun liveStateBadge(style: LiveBadgeStyle) {
    inlineIconTextBadge(
        style = style,
        iconInlineId = "iconLiveBadgeV2"
    )
}

@Composable
internal fun LiveBadge(
    modifier: Modifier,
    color: Color,
    textStyle: TextStyle
) {
    // Only padding is added around the badge, with no background. That leaves 12dp after it and
    // 8dp below it.
    Row(
        modifier = modifier.padding(
            start = 0.dp,
            end = 12.dp,
            top = 4.dp,
            bottom = 8.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        liveStateBadge(
            LiveBadgeStyle(
                text = stringResource(R.string.state_badge_live).uppercase(Locale.ROOT),
                color = color,
                textStyle = textStyle,
                iconResId = R.drawable.icon_live_badge_v2
            )
        )
    }
}

@Composable
internal fun LiveBadgeOnInlineCard(
    modifier: Modifier,
    color: Color,
    backgroundColor: Color,
    textStyle: TextStyle
) {
    // Modifier order matters here. The first padding acts as an outer margin, the background fills
    // what is left, and the second padding sits inside the background. For example, the
    // background's width is the content width plus 12dp, and the Row's total width is that plus
    // 16dp.
    Row(
        modifier = modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
                top = 0.dp,
                bottom = 6.dp
            )
            .background(
                color = backgroundColor,
                shape = ShapeDefaults.CornerRadius4.shape()
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        inlineCardLiveStateBadge(
            LiveBadgeStyle(
                text = stringResource(R.string.state_badge_live).uppercase(Locale.ROOT),
                color = color,
                textStyle = textStyle,
                iconResId = R.drawable.icon_play
            )
        )
    }
}

@Composable
internal fun LiveBadgeOnThumbnail(
    modifier: Modifier,
    color: Color,
    backgroundColor: Color,
    textStyle: TextStyle
) {
    // Same layering as the inline card, but with a wider inner padding (8dp by 4dp) and outer
    // margins only at the start and bottom.
    Row(
        modifier = modifier
            .padding(
                start = 8.dp,
                end = 0.dp,
                top = 0.dp,
                bottom = 8.dp
            )
            .background(
                color = backgroundColor,
                shape = ShapeDefaults.CornerRadius4.shape()
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        liveStateBadge(
            LiveBadgeStyle(
                text = stringResource(R.string.state_badge_live).uppercase(Locale.ROOT),
                color = color,
                textStyle = textStyle,
                iconResId = R.drawable.icon_live_badge_v2
            )
        )
    }
}

@Composable
internal fun LiveBadgeOnBlog(
    color: Color,
    textStyle: TextStyle
) {
    liveStateBadge(
        LiveBadgeStyle(
            text = stringResource(R.string.state_badge_live_updates_live_blog),
            color = color,
            textStyle = textStyle,
            iconResId = R.drawable.icon_live_badge_v2
        )
    )
}
