/*
 * Turns Material 3's default colour schemes and typography into the theme's colour groups and text
 * styles. lightColors and darkColors both pass their scheme through colorsOf, so they differ only
 * in the roles each scheme holds. The width-class functions wrap one baseline body style with a
 * default card style. colors and typography are computed once, when the object is first used, from
 * the light scheme and the compact style.
 */
package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The Cuento theme's defaults, which [CuentoApplicationThemeConfiguration] starts from: the light
 * and dark colour schemes, taken role by role from Material 3's baseline schemes, and the text
 * styles of each window width class.
 */
object ThemeDefaults {

    /** Material 3's state-layer opacities for pressed, focused, dragged and hovered. */
    private val rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = 0.1f,
        hoveredAlpha = 0.08f,
        pressedAlpha = 0.1f,
    )

    /**
     * Material 3's baseline typography, read by the width-class functions. It sits above
     * typography because an object's properties are set in declaration order, and compactStyle
     * would otherwise read it before it is set.
     */
    private val baseTypography = Typography()

    /**
     * Each call builds a fresh scheme and a fresh set of colour groups; nothing is cached.
     */
    fun lightColors(): ComponentStyle = colorsOf(lightColorScheme())

    fun darkColors(): ComponentStyle = colorsOf(darkColorScheme())

    /**
     * Compact windows get bodyMedium as their default text; the wider classes get bodyLarge.
     */
    fun compactStyle(): CuentoStyle = TextStyles(baseTypography.bodyMedium)

    fun regularStyle(): CuentoStyle = TextStyles(baseTypography.bodyLarge)

    /**
     * Uses the same bodyLarge style as regularStyle, so regular and expanded windows get the same
     * default text.
     */
    fun expandedStyle(): CuentoStyle = TextStyles(baseTypography.bodyLarge)

    /** What the theme's locals hold outside any [CuentoApplicationTheme]. */
    val colors: ComponentStyle = lightColors()

    /**
     * Fixed at the compact style whatever the window's size.
     */
    val typography: CuentoStyle = compactStyle()

    /**
     * The one CuentoStyle built here; each instance gets its own default CuentoCardStyle unless
     * one is passed.
     */
    private data class TextStyles(
        override val defaultTextStyle: TextStyle,
        override val cardStyle: CuentoCardStyle = CuentoCardStyle(),
    ) : CuentoStyle

    /**
     * Maps scheme roles onto each colour group. The button states pair primary with transparent
     * when unselected, onPrimary with primary when selected, and onPrimaryContainer with
     * primaryContainer in progress. Where a disabled colour derives from a role, icons, the
     * unchecked thumb and the icon theme's disabled content copy it at alpha 0.38, and tracks and
     * the unchecked border at 0.12. The ripple colour reads rippleAlpha, so that field must stay
     * declared above colors.
     */
    private fun colorsOf(scheme: ColorScheme): ComponentStyle = ComponentStyle(
        containerColor = scheme.surface,
        contentColor = scheme.onSurface,
        borderColor = scheme.primary,
        typography = CuentoRippleColor(scheme.onSurface, rippleAlpha),
        iconTheme = ContentStyle(
            content = scheme.onSurfaceVariant,
            disabledContent = scheme.onSurface.copy(alpha = 0.38f),
            selectedContent = scheme.primary,
        ),
        elevation = CuentoTransitionButtonColor(
            borderColor = scheme.outline,
            unSelectedState = ItemState.UnSelected(CuentoBackgroundContentColor(scheme.primary, Color.Transparent)),
            selectedState = ItemState.Selected(CuentoBackgroundContentColor(scheme.onPrimary, scheme.primary)),
            inProgressState = ItemState.InProgress(CuentoBackgroundContentColor(scheme.onPrimaryContainer, scheme.primaryContainer)),
        ),
        borderStyle = AlertDialogColor(
            containerColor = scheme.surfaceContainerHigh,
            titleContentColor = scheme.onSurface,
            textContentColor = scheme.onSurfaceVariant,
        ),
        cardBackground = CardBackground(
            containerColor = scheme.surfaceContainerHighest,
            disabledContainerColor = scheme.surfaceVariant,
            borderColor = scheme.outlineVariant,
        ),
        spacing = ErrorViewColors(titleColor = scheme.onSurface, bodyColor = scheme.onSurfaceVariant),
        contentPadding = ContentPadding(scheme.inverseSurface, scheme.inverseOnSurface),
        sizing = TooltipColors(
            containerColor = scheme.surfaceContainer,
            contentColor = scheme.onSurfaceVariant,
            titleContentColor = scheme.onSurface,
            actionContentColor = scheme.primary,
        ),
        behavior = SwitchColors(
            checkedThumbColor = scheme.onPrimary,
            checkedTrackColor = scheme.primary,
            checkedBorderColor = Color.Transparent,
            checkedIconColor = scheme.onPrimaryContainer,
            uncheckedThumbColor = scheme.outline,
            uncheckedTrackColor = scheme.surfaceContainerHighest,
            uncheckedBorderColor = scheme.outline,
            uncheckedIconColor = scheme.surfaceContainerHighest,
            disabledCheckedThumbColor = scheme.surface,
            disabledCheckedTrackColor = scheme.onSurface.copy(alpha = 0.12f),
            disabledCheckedBorderColor = Color.Transparent,
            disabledCheckedIconColor = scheme.onSurface.copy(alpha = 0.38f),
            disabledUncheckedThumbColor = scheme.onSurface.copy(alpha = 0.38f),
            disabledUncheckedTrackColor = scheme.surfaceContainerHighest.copy(alpha = 0.12f),
            disabledUncheckedBorderColor = scheme.onSurface.copy(alpha = 0.12f),
            disabledUncheckedIconColor = scheme.surfaceContainerHighest.copy(alpha = 0.38f),
        ),
        animation = CuentoAdSlotColorScheme(title = scheme.onSurfaceVariant, background = scheme.surfaceVariant),
        progressIndicator = CircularProgressIndicatorColors(scheme.primary),
    )
}
