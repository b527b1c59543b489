/*
 * Supplies content, through composition locals, with typography and the light or dark color scheme
 * chosen by darkTheme, which follows the system setting by default.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this outside UpdateScreenTheme throws, because there is no default value.
 */
val LocalColors = compositionLocalOf<ColorScheme3> {
	throw IllegalStateException("No colors found!")
}
val LocalTypography = compositionLocalOf<ThemeSource> {
	throw IllegalStateException("No typography found!")
}

@Composable
fun UpdateScreenTheme(
	colors: ColorSchemes,
	typography: ThemeSource,
	darkTheme: Boolean = isSystemInDarkTheme(),
	content: @Composable () -> Unit
) {
	val colors = when {
		darkTheme -> colors.dark
		else -> colors.light
	}

	CompositionLocalProvider(
		LocalColors provides colors,
		LocalTypography provides typography,
	) {
		content()
	}
}
