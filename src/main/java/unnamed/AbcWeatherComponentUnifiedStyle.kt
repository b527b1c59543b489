/*
 * Holds the visual settings of a weather component as one immutable value: text styles, spacings,
 * sizes, paddings, shapes, a forecast count and a content transition. It has no behavior beyond
 * what a Kotlin data class generates.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Use copy to change one setting while keeping the rest. Equality compares every property,
 * including the transitionSpec lambda by reference, so two styles built with separately created
 * lambdas are unequal even when all other values match.
 */
data class AbcWeatherComponentUnifiedStyle(
    val title: TextStyle,
    val subtitle: TextStyle,

    val contentSpacing: Dp,
    val locationSpacing: Dp,
    val location: TextStyle,
    val changeLocation: TextStyle,
    val footerIconSize: Dp,

    val weatherContentPadding: PaddingValues,
    val weatherContentShape: Shape,
    val weatherContentMinHeight: Dp,

    val transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform,
    val overlaySpacing: Dp,

    val currentWeatherSpacing: Dp,
    val currentTemperature: TextStyle,
    val currentWeatherDescription: TextStyle,
    val currentWeatherFellsLike: TextStyle,
    val currentWeatherIconHeight: Dp,
    val currentWeatherIconBottomSpacing: Dp,
    val currentWeatherMaxMinSpacing: Dp,
    val currentWeatherMaxMinTitle: TextStyle,
    val currentWeatherMaxMinValue: TextStyle,

    val forecastTopText: TextStyle,
    val forecastBottomText: TextStyle,
    val forecastItemIconHeight: Dp,
    val forecastItemPadding: PaddingValues,
    val forecastItemSpacing: Dp,
    val forecastSpacing: Dp,
    val forecastShape: Shape,
    val forecastAmount: Int,

    val errorMessage: TextStyle,
)
