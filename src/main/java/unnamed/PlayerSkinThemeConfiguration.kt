/*
 * Collects the player's color schemes, shapes, text styles and custom skin providers into one
 * value, each defaulting to a field of a shared provider instance.
 */
package unnamed

/**
 * Defaults are read when the constructor runs without that argument; compactStyle and regularStyle
 * both read the same StyleProvider.instance.style property.
 */
data class PlayerSkinThemeConfiguration(
    val colorScheme: ColorSet = ColorPalette.instance.palette,
    val overflowLightColorScheme: ThreeColorState = TimingProvider.instance.overflowLightColorScheme,
    val overflowDarkColorScheme: ThreeColorState = TimingProvider.instance.overflowDarkColorScheme,
    val stickyLightColorScheme: StickyColorScheme = StickyColorSchemeProvider.instance.stickyLightColorScheme,
    val stickyDarkColorScheme: StickyColorScheme = StickyColorSchemeProvider.instance.stickyDarkColorScheme,
    val shapes: PlayerShapes = ShapesProvider.instance.shapes,
    val compactStyle: PlayerTextStyles = StyleProvider.instance.style,
    val regularStyle: PlayerTextStyles = StyleProvider.instance.style,
    val epeStyle: DpState = DpStateProvider.instance.state,
    val customSkinProviders: CustomSkinProviders = defaultCustomSkinProviders(),
)
