/*
 * Builds the app's own Compose styling from the enclosing Material theme. Each accessor of
 * CustomTheme and AbcNewsCustomTheme reads MaterialTheme's colour scheme, typography or shapes
 * where it is called and wraps them in small holder classes. The colour holders map scheme roles
 * to the weather location search, its search field and the top bar, and the style holders pair
 * fixed paddings with typography styles. A new holder is built on every read. The accessors are
 * read-only composables, so they must be called during composition.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A text's padding and style. */
class TextStyling(private val padding: PaddingValues, private val textStyle: TextStyle) {
    fun padding(): PaddingValues = padding
    fun textStyle(): TextStyle = textStyle
}

/** A container's padding. */
class ContainerStyling(private val padding: PaddingValues) {
    fun padding(): PaddingValues = padding
}

/** The colours of the weather location search, from the enclosing Material colour scheme. */
class WeatherSearchColors(private val scheme: ColorScheme) {
    /**
     * The precise location icon and the enable-location text share the primary colour, while the
     * other location texts use onSurface or onSurfaceVariant.
     */
    fun background(): Color = scheme.background
    fun preciseLocationIcon(): Color = scheme.primary
    fun enableLocationText(): Color = scheme.primary
    fun locationIcon(): Color = scheme.onSurfaceVariant
    fun locationText(): Color = scheme.onSurface
    fun currentLocationText(): Color = scheme.onSurfaceVariant
    fun noLocationFoundText(): Color = scheme.onSurface
}

/** The text styles of the weather location search, from the enclosing Material typography. */
class WeatherSearchStyles(private val typography: Typography) {
    /**
     * 16dp of padding on every side around the search content.
     */
    fun container() = ContainerStyling(PaddingValues(16.dp))
    fun enableLocationText() = TextStyling(PaddingValues(start = 8.dp), typography.bodyLarge)
    fun locationText() = TextStyling(PaddingValues(start = 8.dp), typography.bodyLarge)
    /**
     * Unlike the other texts, this one is indented 40dp from the start and 4dp from the top, and
     * is set in bodySmall.
     */
    fun currentLocationText() = TextStyling(PaddingValues(start = 40.dp, top = 4.dp), typography.bodySmall)
    fun noLocationFoundText() = TextStyling(PaddingValues(8.dp), typography.bodyLarge)
}

/**
 * Reached through CustomTheme.colorStyles; each call to weatherSearchColors wraps the same scheme
 * in a new instance.
 */
class ColorStyles(private val scheme: ColorScheme) {
    fun weatherSearchColors() = WeatherSearchColors(scheme)
}

class TextStyles(private val typography: Typography) {
    fun weatherSearchStyles() = WeatherSearchStyles(typography)
}

/** The search field's colours. */
class SearchTextColors(scheme: ColorScheme) {
    /**
     * These colours are copied once, when the instance is built, whereas WeatherSearchColors reads
     * the scheme in each getter.
     */
    val leadingIcon: Color = scheme.onSurfaceVariant
    val placeholder: Color = scheme.onSurfaceVariant
    val text: Color = scheme.onSurface
    val cursor: Color = scheme.primary
    val border: Color = scheme.outline
}

class WeatherColors(scheme: ColorScheme) {
    val searchText = SearchTextColors(scheme)
}

class CustomColors(scheme: ColorScheme) {
    val weather = WeatherColors(scheme)
}

/**
 * Shapes nest as CustomShapes, then WeatherShapes, then SearchTextShapes; CustomTheme.shapes gives
 * the text field the Material small shape.
 */
class SearchTextShapes(val textField: Shape)

class WeatherShapes(val searchText: SearchTextShapes)

class CustomShapes(val weather: WeatherShapes)

/** The app's own styles of the screens drawn by Compose, derived from the enclosing Material theme. */
object CustomTheme {
    @Composable
    @ReadOnlyComposable
    fun colorStyles(): ColorStyles = ColorStyles(MaterialTheme.colorScheme)

    @Composable
    @ReadOnlyComposable
    fun textStyles(): TextStyles = TextStyles(MaterialTheme.typography)

    val colors: CustomColors
        @Composable @ReadOnlyComposable get() = CustomColors(MaterialTheme.colorScheme)

    val shapes: CustomShapes
        @Composable @ReadOnlyComposable get() = CustomShapes(WeatherShapes(SearchTextShapes(MaterialTheme.shapes.small)))
}

/** The top bar's colours. */
class TopBarColors(scheme: ColorScheme) {
    /**
     * The top bar sits on the primary colour, with its title and navigation icon in onPrimary; it
     * is reached through AbcNewsCustomTheme.current.
     */
    val containerColor: Color = scheme.primary
    val titleColor: Color = scheme.onPrimary
    val navigationIconColor: Color = scheme.onPrimary
}

class AbcNewsCustomColors(scheme: ColorScheme) {
    val topBar = TopBarColors(scheme)
}

object AbcNewsCustomTheme {
    val current: AbcNewsCustomColors
        @Composable @ReadOnlyComposable get() = AbcNewsCustomColors(MaterialTheme.colorScheme)
}
