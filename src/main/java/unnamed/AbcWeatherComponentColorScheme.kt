/*
 * Groups the colors a weather component draws with: backgrounds, primary and secondary text,
 * forecast low text, forecast toggle states and the divider.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal data class AbcWeatherComponentColorScheme(
  val feedBackground: Color,
  val headerBackground: Color,
  val primaryText: Color,
  val secondaryText: Color,
  val forecastLowText: Color,
  val selectedForecastToggle: CuentoBackgroundContentColor,
  val unselectedForecastToggle: CuentoBackgroundContentColor,
  val divider: Color,
)
