/*
 * Reports to a callback how much of a composable is visible in the window, as a percentage of its
 * laid-out area. Both modifiers keep the latest layout coordinates from onGloballyPositioned and
 * recompute inside a LaunchedEffect. The effect clips the window bounds at the limit from
 * getVisibleBottom, divides the clipped area by the full size, and compares the result with the
 * previous percentage to choose VisibleAreaBelow or VisibleAreaAbove. The first modifier
 * recomputes only once scrolling has stopped; the second recomputes whenever the element's bottom
 * edge moves in the window.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable

fun Modifier.visibilityPercentageChanges(onVisibilityChanged: (VisibleArea) -> Unit): Modifier = composed {
    val scrollStates = LocalScrollStateCollector.current.map { it.isScrollInProgress }
    // Emits true while any of the collected scroll containers is scrolling
    val combinedObservable = Observable.combineLatest(scrollStates) { scrollProgress ->
        scrollProgress.fold(false) { previous, current ->
            previous || current as Boolean
        }
    }

    // Stays null until the observable first emits, and the effect below skips both null and true.
    val scrollInProgress by combinedObservable.subscribeAsState(null)
    // Last reported percentage, compared with the new one to choose the direction; it starts at
    // 0f, so a first non-negative result is reported as VisibleAreaBelow.
    var percentage by remember { ValueRef<LayoutCoordinates?, Float>(0f) }
    var coordinatesState by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Latest coordinates from every layout pass, preferred over coordinatesState, which keeps only
    // the first ones it receives.
    var coordinatesHolder by remember { ValueRef<LayoutCoordinates?, LayoutCoordinates?>(null) }
    val view = LocalView.current
    val visibleBottom = remember { getVisibleBottom(view) }

    // Reruns only when coordinatesState or the combined scroll flag changes; later position
    // changes only update coordinatesHolder, so a new measurement is taken when scrolling switches
    // back to false.
    LaunchedEffect(key1 = coordinatesState, key2 = scrollInProgress) {
        if (scrollInProgress == false) {
            // Before any coordinates arrive there is nothing to measure, so the effect returns
            // without calling the callback.
            val coordinates = coordinatesHolder ?: coordinatesState ?: return@LaunchedEffect

            fun LayoutCoordinates.visibleArea(): Rect {
                val boundsInWindow = boundsInWindow()
                // Only the bottom is clipped; top, left and right stay as boundsInWindow reports
                // them.
                return boundsInWindow.copy(bottom = boundsInWindow.bottom.coerceAtMost(visibleBottom))
            }

            // Example: window bounds top 100, bottom 500, width 200, visibleBottom 400 give a
            // clipped area of 300 * 200 = 60000; times 100 over 200 * 400 = 80000 gives 75. A
            // detached node counts as 0.
            val nextPercentage = if (coordinates.isAttached)
                coordinates.visibleArea().let { (it.bottom - it.top) * (it.right - it.left) }
                    .times(100f)
                    .div(coordinates.size.width * coordinates.size.height)
            else 0f

            val visibility = (if (coordinates.isAttached) coordinates.visibleArea() else Rect.Zero).let {
                // A percentage that held or grew is reported as VisibleAreaBelow and a shrinking
                // one as VisibleAreaAbove, both carrying the clipped area's top-left corner.
                if (percentage <= nextPercentage) {
                    VisibleArea.VisibleAreaBelow(Offset(it.left, it.top), nextPercentage)
                } else {
                    VisibleArea.VisibleAreaAbove(Offset(it.left, it.top), nextPercentage)
                }
            }

            onVisibilityChanged.invoke(visibility)

            // Stored only after the callback, so the next run compares against this value.
            percentage = nextPercentage
        }
    }

    onGloballyPositioned {
        if (coordinatesState == null) {
            coordinatesState = it
        }

        coordinatesHolder = it
    }
}

/**
 * Uses the same measurement as visibilityPercentageChanges without waiting for scrolling to stop,
 * and reports the clipped area's bottom-right corner instead.
 */
fun Modifier.visibilityPercentageChangesBasedOnBottom(onVisibilityChanged: (VisibleArea) -> Unit): Modifier =
    composed {
        var bottomState by remember { mutableStateOf(0f) }
        var percentage by remember { ValueRef<LayoutCoordinates?, Float>(0f) }
        var coordinatesHolder by remember { ValueRef<LayoutCoordinates?, LayoutCoordinates?>(null) }
        var localCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
        val view = LocalView.current
        val visibleBottom = remember { getVisibleBottom(view) }

        // bottomState changes on each layout pass that moves the bottom edge, so the effect reruns
        // on every such move.
        LaunchedEffect(key1 = bottomState) {
            val coordinates =
                coordinatesHolder ?: localCoordinates ?: return@LaunchedEffect

            fun LayoutCoordinates.boundsWithBottom() =
                boundsInWindow().run {
                    copy(bottom = bottom.coerceAtMost(visibleBottom))
                }

            val nextPercentage = when {
                coordinates.isAttached -> {

                    val boundsWithBottom = coordinates.boundsWithBottom()

                    (boundsWithBottom.bottom - boundsWithBottom.top) *
                            (boundsWithBottom.right - boundsWithBottom.left) * 100f /
                            (coordinates.size.width * coordinates.size.height)
                }
                else -> 0f
            }

            val visibility = (if (coordinates.isAttached) coordinates.boundsWithBottom() else Rect.Zero).let {
                if (percentage <= nextPercentage) {
                    VisibleArea.VisibleAreaBelow(Offset(it.right, it.bottom), nextPercentage)
                } else {
                    VisibleArea.VisibleAreaAbove(Offset(it.right, it.bottom), nextPercentage)
                }
            }

            onVisibilityChanged.invoke(visibility)

            percentage = nextPercentage
        }

        onGloballyPositioned {
            if (localCoordinates == null) {
                localCoordinates = it
            }

            coordinatesHolder = it

            // Writing this state is what restarts the effect; updating coordinatesHolder alone
            // does not change its key.
            bottomState = it.boundsInWindow().bottom.toFloat()
        }
    }

// Window bottom available to content scrolling under an AppBarLayout, or Int.MAX_VALUE when the view has no such container.
fun getVisibleBottom(view: View): Float = view.run {
    var parentView = this

    // Climbs from the given view through its parents until one is laid out with
    // ScrollingViewBehavior; a parent that is not a View ends the search early.
    while ((parentView.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior !is AppBarLayout.ScrollingViewBehavior) {
        parentView = parentView.parent as? View ?: return Int.MAX_VALUE.toFloat()
    }

    // Reads the starting view's context; a context that is not an Activity leaves the height at
    // Int.MAX_VALUE.
    val deviceHeight = with(this.context as? Activity) {
        if (this != null) {
            val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
            windowMetrics.bounds.bottom
        } else {
            Int.MAX_VALUE
        }
    }

    // Below API 30 and in portrait only, the system navigation_bar_height dimension is subtracted;
    // from API 30 on, and in landscape, the window bottom is used as is.
    val withoutNavBar = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimension is not found, and the height is then left
            // unchanged.
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) deviceHeight - getNavigationBarHeight(context) else deviceHeight
    } else deviceHeight
    withoutNavBar.toFloat()
}
