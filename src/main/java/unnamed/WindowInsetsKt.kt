package unnamed

import android.content.Context
import android.view.View

/** Pads the view by the system bars' insets (edge-to-edge screens). */
fun View.applyGlobalInsets() = ToolbarHelper.applyWindowInsetsPadding(this)

fun Context.isNightMode(): Boolean = ContextUtils.isNightMode(this)
