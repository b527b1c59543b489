/*
 * Draws overlay controls inside a Box: a close button at the top end, and a row of page dots near
 * the bottom. The dots fade in and out, and may hide on the last page. When isMac() is true, their
 * position, width and padding change with the ScreenSizeCheck window size. dotColor picks each
 * dot's colour from the style's visit scope, so callers pass the highest visited page as well as
 * the current one.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.CloseButton(icon: ButtonIcon, onClick: () -> Unit) {
  val alignment = Alignment.TopEnd
  // statusBarsPadding keeps the button below the system status bar.
  Box(Modifier.align(alignment).statusBarsPadding(), contentAlignment = Alignment.TopStart) {
    OverlayIconButton(icon, onClick = onClick)
  }
}

@Composable
internal fun BoxScope.PagerIndicator(
  style: PagerIndicatorStyle,
  pageCount: Int,
  currentPage: Int,
  visitedMaxPage: Int,
) {
  // The style may hide the indicator once the last page is reached.
  val shouldShowIndicator = !style.hideOnLastPage || currentPage < pageCount - 1
  // A Mac window that is not compact places the dots at the bottom end instead of the centre.
  val isAtEnd = isMac() && !ScreenSizeCheck.isCompact()
  val alignment = if (isAtEnd) Alignment.BottomEnd else Alignment.BottomCenter

  AnimatedVisibility(
    visible = shouldShowIndicator,
    modifier = Modifier.align(alignment),
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    // On expanded Mac windows the row takes half the available width, and its dots centre within
    // that half.
    val fillMaxWidth = if (ScreenSizeCheck.isExpanded() && isMac()) 0.5f else 1f
    val useCompactPadding = ScreenSizeCheck.isCompact() && isMac()
    // Compact Mac windows use a fixed 10.dp in place of the style's bottom padding.
    val bottomPadding = if (useCompactPadding) 10.dp else style.bottomPadding

    Row(
      Modifier
        .fillMaxWidth(fillMaxWidth)
        .padding(bottom = bottomPadding),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      repeat(pageCount) { page ->
        val color = dotColor(page, currentPage, visitedMaxPage, style)
        Box(
          Modifier
            .padding(horizontal = style.dotHorizontalPadding)
            .size(style.dotWidth, style.dotHeight)
            .clip(CircleShape)
            .background(color),
        )
      }
    }
  }
}

internal fun dotColor(
  pageIndex: Int,
  currentPage: Int,
  visitedMaxPage: Int,
  style: PagerIndicatorStyle,
): Color {
  // With VISITED and visitedMaxPage 2, pages 0 to 2 are active and later pages inactive; with
  // CURRENT_ONLY and currentPage 2, only page 2 is active.
  val isCompleted =
    when (style.visitScope) {
      VisitScope.VISITED -> pageIndex <= visitedMaxPage
      VisitScope.CURRENT_ONLY -> pageIndex == currentPage
    }
  return if (isCompleted) style.activeColor else style.inactiveColor
}
