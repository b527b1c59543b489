/*
 * Bundles light and dark themes with compact, regular and expanded component styles.
 */
package unnamed

/**
 * Defaults are evaluated per construction, so the three styles get separate ComponentTheme
 * instances unless callers pass their own.
 */
data class ComponentFeedThemeConfiguration(
    val lightColorScheme: Theme = AppThemeSchemes.Instance.getLightScheme(),
    val darkColorScheme: Theme = AppThemeSchemes.Instance.getDarkScheme(),

    // Styles
    val compactStyle: ComponentStyles2 = ComponentTheme(DefaultFeedSpec()),
    val regularStyle: ComponentStyles2 = ComponentTheme(DefaultFeedSpec()),
    val expandedStyle: ComponentStyles2 = ComponentTheme(DefaultFeedSpec()),
)
