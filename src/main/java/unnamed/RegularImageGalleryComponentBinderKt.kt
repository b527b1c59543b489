/*
 * Draws two image-gallery pieces in Compose: a dimmed full-size overlay with a media badge, a
 * "view more" label and a pluralized photo count, and a centered row of page indicators driven by
 * a PagerState. Both take their sizes, text styles and colors from AppTheme. Neither keeps state
 * of its own except the overlay's remembered background color.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun LastPhotoContentOverlay(
    mediaBadge: MediaBadge,
    count: Int,
) {
    val immersiveComponentStyle = AppTheme.immersiveComponentStyle
    val colorScheme = AppTheme.immersiveComponentColorScheme
    // The remember call has no keys, so the first computed color is kept for as long as this
    // overlay stays in composition.
    val background = remember {
        colorScheme.gradientColors.first().copy(alpha = 0.6f)
    }

    // fillMaxSize together with the centered arrangement makes the tinted layer cover its parent
    // and stacks the badge and both labels in the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BadgeIcon(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag("immersiveCardMediaBadge"),
            badge = mediaBadge,
            style = immersiveComponentStyle.mediaBadge,
            color = colorScheme.badge
        )
        BlogText(
            text = stringResource(Res.string.view_more),
            style = immersiveComponentStyle.secondaryText,
            color = colorScheme.title
        )

        Spacer(modifier = Modifier.height(2.dp))

        // count is passed twice: once to pick the plural form and once as the format argument.
        // With count 1 the singular form is used; with count 5 the plural form is used and 5 is
        // inserted.
        BlogText(
            text = pluralStringResource(Res.plurals.photo_text, count, count),
            style = immersiveComponentStyle.metaData,
            color = colorScheme.metaData
        )

    }
}

@Composable
fun PageIndicator(
    pageCount: Int,
    state: PagerState,
) {
    val imageGalleryStyle = AppTheme.imageGalleryStyle
    val pageIndicatorStyle = imageGalleryStyle.pageIndicatorStyle
    // fillMaxWidth followed by wrapContentWidth spans the full width but measures the row at its
    // content width, so the indicators sit centered horizontally.
    val indicatorModifier = Modifier
        .fillMaxWidth()
        .wrapContentWidth()
        .padding(bottom = imageGalleryStyle.bottomMargin)
    Row(
        modifier = indicatorModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one indicator per page, indexed from 0 to pageCount - 1; a pageCount of 0 draws
        // nothing.
        repeat(pageCount) { iteration ->
            val isSelected = state.currentPage == iteration
            val color = if (isSelected) Color.White else Color.LightGray
            val isLastIndex = iteration == pageCount - 1
            // Picks a size from selection and position. For example, with pageCount 4 and
            // currentPage 3, index 3 gets arrowSelectedSize and indexes 0 to 2 get
            // unselectedPageSize.
            val sizeTwo = when {
                isSelected && isLastIndex -> pageIndicatorStyle.arrowSelectedSize
                isSelected -> pageIndicatorStyle.selectedPageSize
                isLastIndex -> pageIndicatorStyle.arrowUnselectedSize
                else -> pageIndicatorStyle.unselectedPageSize
            }
            // The last indicator is drawn as a forward arrow instead of a dot
            if (isLastIndex) {
                // A null contentDescription marks the arrow as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(Res.drawable.icon_arrow_forward),
                    contentDescription = null,
                    modifier = Modifier.size(sizeTwo),
                    tint = color
                )
            } else {
                // The padding comes before the clip and background, so the 3dp acts as spacing
                // outside the circle, and the colored circle itself is sizeTwo across.
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(sizeTwo)
                )
            }
        }
    }
}
