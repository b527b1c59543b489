/*
 * Checks dotColor for four dots with the current page 1 and the furthest page reached 2, under
 * each visit scope.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

class OnboardingPagerIndicatorTest {

    private fun style(scope: VisitScope) = PagerIndicatorStyle(
        activeColor = Color.White,
        inactiveColor = Color.Gray,
        dotWidth = 8.dp,
        dotHeight = 8.dp,
        dotHorizontalPadding = 4.dp,
        paddingTop = 8.dp,
        bottomPadding = 16.dp,
        hideOnLastPage = false,
        visitScope = scope,
    )

    @Test
    fun visitedScopeKeepsEveryPageReachedActiveAfterSwipingBack() {
        // With VISITED, dots 0 to 2 lie at or before the furthest page 2 and stay active; only dot
        // 3 is inactive.
        val style = style(VisitScope.VISITED)
        // Reached page 2, now back on page 1.
        assertEquals(listOf(Color.White, Color.White, Color.White, Color.Gray), (0..3).map { dotColor(it, 1, 2, style) })
    }

    @Test
    fun currentOnlyScopeLightsTheCurrentPageAlone() {
        val style = style(VisitScope.CURRENT_ONLY)
        // Only dot 1, the current page, is active, even though page 2 was reached.
        assertEquals(listOf(Color.Gray, Color.White, Color.Gray, Color.Gray), (0..3).map { dotColor(it, 1, 2, style) })
    }
}
