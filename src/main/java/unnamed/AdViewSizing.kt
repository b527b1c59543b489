package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/** An ad size's side (dp) as the value [toPixels] takes. */
internal fun Int.toDp(): Float = toFloat()

internal fun toPixels(dp: Float, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

/** Calls [onLaidOut] once, at the container's next layout, and gives the listener to remove it sooner. */
internal fun observeLayout(container: ViewGroup, onLaidOut: () -> Unit): View.OnLayoutChangeListener {
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            onLaidOut()
        }
    }
    container.addOnLayoutChangeListener(listener)
    return listener
}

/**
 * Fits the banner to the container's width: an ad wider than the container is scaled down from its
 * top left corner; one that fits keeps its scale (the controller then lets it fill the width).
 */
internal fun ContextClient.configureAdView(container: ViewGroup, size: AdSize) {
    val adWidth = toPixels(size.width.toDp(), container.context)
    val scale = if (adWidth > container.width && container.width > 0) container.width.toFloat() / adWidth else 1f
    pivotX = 0f
    pivotY = 0f
    scaleX = scale
    scaleY = scale
}
