package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The card theme's tokens as the feed's card configurations read them: its colours and the text
 * styles of a window width class. The compiled callers pass the width class as its raw value
 * (`WindowWidthSizeClass.unbox-impl()`).
 */
interface ExperimentConfig {
    val colors: Colors

    fun typographyFor(windowWidthSizeClass: Int): Typography

    /**
     * The theme's colour roles as the onboarding pages read them (text, buttons). The alerts page
     * reads the typography as the full text-style set ([unnamed.Typography]): its tokens' typography
     * is both.
     */
    fun themeSource(): ThemeSource = ThemeSource()

    /**
     * The badge colours the label badges fall back to; the age-gating screen's text colours
     * (primary: its text and icon, secondary: its subtext and error code) and its logo's tint.
     */
    class Colors(
        badgeText: Color,
        badgeBackground: Color,
        primaryColor: Color = Color.Unspecified,
        secondaryColor: Color = Color.Unspecified,
        logoColor: Color = Color.Unspecified,
    ) {
        @get:JvmName("getBadgeText")
        val badgeText: Color = badgeText

        @get:JvmName("getBadgeBackground")
        val badgeBackground: Color = badgeBackground

        @get:JvmName("getPrimaryColor")
        val primaryColor: Color = primaryColor

        @get:JvmName("getSecondaryColor")
        val secondaryColor: Color = secondaryColor

        @get:JvmName("getLogoColor")
        val logoColor: Color = logoColor
    }

    /** The text styles of one window width class. */
    open class Typography(val labelStyle: TextStyle)

    companion object {
        /** The Compose stability bits its compiled callers pass for a parameter of this type (uncertain). */
        const val STABILITY = 0
    }
}
