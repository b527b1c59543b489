/*
 * Holds the optional theme settings for a sort menu view; both default to null.
 */
package unnamed

internal data class SortMenuViewDependencies(
	val applicationTheme: CuentoApplicationThemeConfiguration? = null,
	val sortMenuThemeConfiguration: SortMenuThemeConfiguration? = null,
)
