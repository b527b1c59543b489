/*
 * Renders a Material 3 card whose shape, elevation, border and colors come from a theme card style
 * and background, both defaulting to the current theme's values. The card is clickable only when a
 * click handler is given. Two extension functions convert the theme's background and elevation
 * types into Material CardColors and CardElevation for either branch.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor

/**
 * Composable for a CuentoUI Card.
 */
@Composable
fun CuentoCard(
  modifier: Modifier = Modifier,
  style: CuentoCardStyle = CuentoApplicationThemeAccessor.style.cardStyle,
  background: CardBackground = CuentoApplicationThemeAccessor.colorScheme.cardBackground,
  enabled: Boolean = true,
  onClick: (() -> Unit)? = null,
  content: @Composable ColumnScope.() -> Unit,
) {
  val cardColors = background.toCardBackgroundColor()
  val cardElevation = style.cardElevation.toMaterialElevation()
  // Keyed on border size and color, so the BorderStroke is rebuilt only when one of them changes.
  val borderStroke = remember(style.borderSize, background.borderColor) {
    BorderStroke(style.borderSize, SolidColor(background.borderColor))
  }

  // enabled is passed only to the clickable overload, so it has an effect only when onClick is
  // non-null.
  if (onClick != null) {
    Card(
      onClick = onClick,
      modifier = modifier,
      enabled = enabled,
      shape = style.shape,
      colors = cardColors,
      elevation = cardElevation,
      border = borderStroke,
      content = content,
    )
  } else {
    Card(
      modifier = modifier,
      shape = style.shape,
      colors = background.toCardBackgroundColor(),
      elevation = style.cardElevation.toMaterialElevation(),
      border = BorderStroke(style.borderSize, SolidColor(background.borderColor)),
      content = content,
    )
  }
}

@Composable
fun CardBackground.toCardBackgroundColor(): CardColors {
  // Content color comes from the theme color scheme rather than the background. Disabled content
  // uses that same color at alpha 0.15.
  return CardDefaults.cardColors(
    containerColor = containerColor,
    contentColor = CuentoApplicationThemeAccessor.colorScheme.contentColor,
    disabledContainerColor = disabledContainerColor,
    disabledContentColor = CuentoApplicationThemeAccessor.colorScheme.contentColor.copy(alpha = 0.15f),
  )
}

/**
 * Maps each elevation state one-to-one onto Material's card elevation for the matching
 * interaction.
 */
@Composable
fun CuentoElevationStyle.toMaterialElevation(): CardElevation =
  CardDefaults.cardElevation(
    defaultElevation = defaultElevation,
    pressedElevation = pressedElevation,
    focusedElevation = focusedElevation,
    hoveredElevation = hoveredElevation,
    draggedElevation = draggedElevation,
    disabledElevation = disabledElevation,
  )
