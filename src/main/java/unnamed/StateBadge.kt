/*
 * Draws a live badge, an icon and a fixed label on a colored background, which is hidden only when
 * the status is NONE.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

/**
 * Pairs a title with an inline status; the status defaults to NONE.
 */
data class StateBadge(
    val title: String = "",
    val type: InlineStatus = InlineStatus.NONE,
)

@Composable
fun StateBadge(
    modifier: Modifier = Modifier,
    badge: InlineStatus? = InlineStatus.NONE,
    backgroundColor: Color,
    textColor: Color,
    textStyle: TextStyle3
) {
    /**
     * Only NONE hides the badge. A null badge still renders, and every other status shows the same
     * live icon and label.
     */
    if (badge == InlineStatus.NONE) return

    Row(
        modifier = modifier
            .padding(start = 8.dp, top = 8.dp)
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.icon_live_badge),
            contentDescription = null // Decorative
        )
        Spacer(Modifier.width(4.dp))
        BlogText(
            text = stringResource(R.string.state_badge_live),
            style = textStyle,
            color = textColor
        )
    }
}
