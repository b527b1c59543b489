package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition locals of the player skin theme that [PlayerSkinThemeAccessor] reads; the skin
 * cache maps a provider's key to the skin built for it.
 */
object ThemeKeys {
    @JvmStatic val LocalColorScheme = staticCompositionLocalOf<ColorSet> { error("no player skin theme") }
    @JvmStatic val LocalOverflowColorScheme = staticCompositionLocalOf<ThreeColorState> { error("no player skin theme") }
    @JvmStatic val LocalStickyColorScheme = staticCompositionLocalOf<StickyColorScheme> { error("no player skin theme") }
    @JvmStatic val LocalTextStyles = staticCompositionLocalOf<PlayerTextStyles> { error("no player skin theme") }
    @JvmStatic val LocalShapes = staticCompositionLocalOf<PlayerShapes> { error("no player skin theme") }
    @JvmStatic val LocalEpeStyle = staticCompositionLocalOf<DpState> { error("no player skin theme") }
    @JvmStatic val LocalSkinCache = staticCompositionLocalOf<MutableMap<String, Skin>> { error("no player skin theme") }
}
