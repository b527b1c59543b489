/*
 * Immutable colours and a placeholder brush for a weather panel's text, overlay, forecast and
 * error message.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

data class WeatherComponentUnifiedColorScheme(
    val title: Color,
    val backgroundPlaceholderBrush: Brush,
    val overlayBackground: Color,
    val location: Color,
    val changeLocation: Color,
    val weatherContentText: Color,
    val forecastBackground: Color,
    val errorMessage: Color,
) {
    /**
     * Builds the text from a fixed class label and every field, split over several literals.
     */
    override fun toString(): String =
        "AbcWeatherComponentUnifiedColorScheme(title=$title, backgroundPlaceholderBrush=$backgroundPlaceholderBrush" +
            ", overlayBackground=$overlayBackground, location=$location, changeLocation=$changeLocation" +
            ", weatherContentText=$weatherContentText, forecastBackground=$forecastBackground" +
            ", errorMessage=$errorMessage)"
}
