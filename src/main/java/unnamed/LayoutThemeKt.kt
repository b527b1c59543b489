package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * Provides the colors of the current layout theme.
 */
val LocalLayoutColors = staticCompositionLocalOf { createColors() }

/**
 * Provides the set of layout dimensions.
 * There is usually a narrow arrangement and a broad arrangement.
 */
val LocalLayoutDimensions = staticCompositionLocalOf { createDimensions() }

/**
 * Fallback dimensions, used only where no enclosing LayoutTheme provides any.
 */
private fun createDimensions(): ComponentProvider3 = AbcStyleSet(DefaultFeedSpec())

private fun createColors() = DefaultLayoutColors.create()

/**
 * Provide the theme to make all the children composables inside this function
 * able to use (depend) on ([CompositionLocal])s that are provided by
 * [LayoutTheme] ([LocalLayoutDimensions] and [LocalLayoutColors]).
 *
 *@param isDarkTheme is the Flag to indicate Light or Dark Mode; when null the system setting is used.
 *@param configuration provides the color schemes and the layout dimensions.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun LayoutTheme(
    configuration: LayoutThemeConfiguration,
    isDarkTheme: Boolean? = null,
    content: @Composable () -> Unit
) {
    // An explicit isDarkTheme wins; null falls back to the system setting.
    val colorScheme = if (isDarkTheme ?: isSystemInDarkTheme())
        configuration.darkColorScheme
    else
        configuration.lightColorScheme
    // The remembered copy is kept and refreshed from the current scheme on every recomposition.
    val layoutColors = remember {
        colorScheme.copy(colorScheme.getOptions(), colorScheme.getSettings(), colorScheme.getSelection(), colorScheme.getDataSource())
    }.also {
        // The instance from remember is provided on every pass, so the static local keeps the same
        // object.
        it.updateFrom(colorScheme)
    }

    // calculateWindowSizeClass needs an Activity, so this must be composed inside one.
    val widthSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass

    CompositionLocalProvider(
        LocalWindowSizeClass provides widthSizeClass,
        LocalLayoutColors provides layoutColors,
        LocalLayoutDimensions provides dimensionsFor(widthSizeClass, configuration)
    ) {
        content()
    }
}

/** Returns the layout dimensions for the given window width class. */
fun dimensionsFor(widthSizeClass: WindowWidthSizeClass, tuner: LayoutThemeConfiguration) =
    when (widthSizeClass) {
        // Medium and Expanded share the regular style; Compact and any other class get the compact
        // style.
        WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded -> tuner.regularStyle
        else -> tuner.compactStyle
    }

/**
 * The colour scheme and style set that the nearest [LayoutTheme] provides.
 */
object LayoutThemeAccessor {
    val colorScheme: ModuleUiState
        @Composable
        @ReadOnlyComposable
        get() = LocalLayoutColors.current

    val style: ComponentProvider3
        @Composable
        @ReadOnlyComposable
        get() = LocalLayoutDimensions.current
}
