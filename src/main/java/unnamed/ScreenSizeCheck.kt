package unnamed

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable

/** The window width class of the nearest Cuento theme, as the compiled page makers ask it. */
object ScreenSizeCheck {
    @JvmStatic
    @Composable
    fun isCompact(): Boolean = LocalWindowSizeClass.current == WindowWidthSizeClass.Compact

    @JvmStatic
    @Composable
    fun isExpanded(): Boolean = LocalWindowSizeClass.current == WindowWidthSizeClass.Expanded
}
