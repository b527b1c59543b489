package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The onboarding pager's page dots ([PagerIndicator]): their colours, size and spacing, the space
 * above and below the row, whether the row hides on the last page and which dots count as done.
 */
data class PagerIndicatorStyle(
    val activeColor: Color,
    val inactiveColor: Color,
    val dotWidth: Dp,
    val dotHeight: Dp,
    val dotHorizontalPadding: Dp,
    val paddingTop: Dp,
    val bottomPadding: Dp,
    val hideOnLastPage: Boolean,
    val visitScope: VisitScope,
)
