/*
 * Holds light and dark color schemes plus compact, regular and expanded styles, each defaulting to
 * ThemeDefaults.
 */
package unnamed

data class CuentoApplicationThemeConfiguration(
    val lightColorScheme: ComponentStyle = ThemeDefaults.lightColors(),
    val darkColorScheme: ComponentStyle = ThemeDefaults.darkColors(),
    val compactStyle: CuentoStyle = ThemeDefaults.compactStyle(),
    val regularStyle: CuentoStyle = ThemeDefaults.regularStyle(),
    val expandedStyle: CuentoStyle = ThemeDefaults.expandedStyle()
)
