// Stand-in for androidx.compose.material3:material3-window-size-class (no registry here serves it):
// the width size class the app's themes and layouts pick their dimensions by, and
// calculateWindowSizeClass, which reads the activity's current screen size in dp.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@RequiresOptIn(message = "This material3 window size class API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3WindowSizeClassApi

/** Width classes: under 600dp Compact, under 840dp Medium, else Expanded. */
@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        Compact -> "WindowWidthSizeClass.Compact"
        Medium -> "WindowWidthSizeClass.Medium"
        else -> "WindowWidthSizeClass.Expanded"
    }

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)

        fun fromWidthDp(widthDp: Int): WindowWidthSizeClass = when {
            widthDp < 600 -> Compact
            widthDp < 840 -> Medium
            else -> Expanded
        }
    }
}

/** Height classes: under 480dp Compact, under 900dp Medium, else Expanded. */
@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) {
    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)

        fun fromHeightDp(heightDp: Int): WindowHeightSizeClass = when {
            heightDp < 480 -> Compact
            heightDp < 900 -> Medium
            else -> Expanded
        }
    }
}

class WindowSizeClass(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
)

/** The size class of the activity's window, recomputed when the configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(activity: Activity): WindowSizeClass {
    val configuration = LocalConfiguration.current
    return WindowSizeClass(
        WindowWidthSizeClass.fromWidthDp(configuration.screenWidthDp),
        WindowHeightSizeClass.fromHeightDp(configuration.screenHeightDp),
    )
}
