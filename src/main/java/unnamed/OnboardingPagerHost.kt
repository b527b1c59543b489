/*
 * Shows a full-screen onboarding flow as a horizontal pager, with one page per configuration
 * object built once by the navigator. Each page is drawn by a screen picked from its configuration
 * type. The host records the highest page index reached and passes it, with the current page, to
 * the close button and indicator overlay. One shared next action animates to the following page,
 * or calls onFinish on the last page. It also runs once when autoAdvance is true. On an all-done
 * page the overlay is hidden, and back is consumed without calling onClose.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun OnboardingPagerHost(
    navigator: Navigator3,
    metrics: MetricsSink,
    autoAdvance: Boolean = false,
    onClose: () -> Unit = {},
    onFinish: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Built once with no keys, so a different navigator passed on a later recomposition does not
    // change the pages.
    val pages = remember { navigator.create() }
    val pagerState = rememberPagerState(
        pageCount = {
            pageCount(pages)
        }
    )

    // Highest page index reached so far
    var maxPage by remember { mutableIntStateOf(0) }
    // Restarts on every page change and only ever raises maxPage: moving 0 → 2 → 1 leaves it at 2,
    // so the indicator still knows page 2 was seen.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage > maxPage) {
            maxPage = pagerState.currentPage
        }
    }

    val navigateNext = rememberNavigateNext(pagerState, pages, scope, onFinish)

    // Keyed on the flag, so it advances once on first composition if true, and again each time the
    // flag flips back to true.
    LaunchedEffect(autoAdvance) {
        if (autoAdvance) {
            navigateNext()
        }
    }

    // getOrNull keeps an empty page list from throwing here; in that case isAllDone is false.
    val isAllDone = pages.getOrNull(pagerState.currentPage) is AllDoneConfigProvider

    BackHandler(
        onBack = {
            handleBack(isAllDone, onClose)
        }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(DrawableIds3.onboarding_background), contentScale = ContentScale.FillBounds)
            .windowInsetsPadding(WindowInsets.systemBars)
            .testTag("ONBOARDING_CONTAINER")
    ) {
        OnboardingPager(pagerState, pages, metrics, navigateNext, onFinish, onDismiss)

        if (!isAllDone) {
            OnboardingOverlay(this, pages.size, pagerState, metrics, maxPage, onClose)
        }
    }
}

@Composable
fun OnboardingPager(
    state: PagerState,
    pages: List<AllDoneConfiguration>,
    metrics: MetricsSink,
    onNext: () -> Unit,
    onFinish: () -> Unit,
    onDismiss: () -> Unit
) {
    val style = metrics.pagerIndicatorStyle()
    // Reserves space for the indicator: paddingTop 8 and bottomPadding 16 give 24.dp at the
    // bottom.
    val bottomPadding = style.paddingTop + style.bottomPadding
    HorizontalPager(
        state = state,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding)
    ) { index ->
        pageContent(pages, state, index, onDismiss, onNext, onFinish)
    }
}

@Composable
fun OnboardingOverlay(
    scope: BoxScope,
    pageCount: Int,
    state: PagerState,
    metrics: MetricsSink,
    maxPage: Int,
    onClose: () -> Unit,
) {
    // Both calls take the host's BoxScope, so they can place themselves inside the outer Box.
    scope.CloseButton(metrics.closeButton(), onClose)
    scope.PagerIndicator(
        metrics.pagerIndicatorStyle(),
        pageCount,
        state.currentPage,
        maxPage
    )
}

@Composable
fun pageContent(
    pages: List<AllDoneConfiguration>,
    state: PagerState,
    index: Int,
    onDismiss: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit
) {
    // The index comes from the pager, whose count is pages.size, so it stays in range; unmatched
    // page types render nothing.
    when(val page = pages[index]) {
        is ContentConfiguration -> ContentPage(
            page, onDismiss, onNext
        )
        is DefaultLocationConfigurationProvider -> LocationScreen(page, onNext)
        is NotificationConfiguration -> NotificationScreen(page, onNext)
        is DefaultAlertsConfigurationProvider -> AlertsScreenKt.AlertsScreen(page, onNext, currentComposer, 0)
        is AllDoneConfigProvider -> AllDoneView(
            page, state.currentPage == index, onFinish
        )
        else -> {}
    }
}

fun pageCount(pages: List<AllDoneConfiguration>) = pages.size

fun handleBack(isAllDone: Boolean, onClose: () -> Unit) {
    // BackHandler is always enabled, so on the all-done page back is consumed and nothing happens.
    if (!isAllDone) onClose()
}

@Composable
fun rememberNavigateNext(state: PagerState, pages: List<AllDoneConfiguration>, scope: CoroutineScope, onFinish: () -> Unit): () -> Unit {
    // The lambda is created once and keeps the state, pages, scope and onFinish from the first
    // composition.
    return remember {
        {
            navigateNext(state, pages, scope, onFinish)
        }
    }
}

// Scrolls to the next page, or finishes when already on the last one
fun navigateNext(state: PagerState, pages: List<AllDoneConfiguration>, scope: CoroutineScope, onFinish: () -> Unit) {
    // With 5 pages, lastIndex is 4: page 3 scrolls to 4, and page 4 calls onFinish. With no pages,
    // lastIndex is -1, so onFinish runs at once.
    if (state.currentPage < pages.lastIndex) {
        // animateScrollToPage suspends, so it runs in a coroutine on the composition's scope and
        // lasts 400 ms.
        scope.launch {
            state.animateScrollToPage(
                page = state.currentPage + 1,
                animationSpec = tween(
                    durationMillis = 400
                )
            )
        }
    } else {
        onFinish()
    }
}
