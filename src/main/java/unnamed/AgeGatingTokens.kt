package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Typography as MaterialTypography

/**
 * The theme tokens of the age-gating screen that the start shows (no file of the build makes the
 * tokens its configuration provider reads): light text and logo on its dark background, and
 * Material's type scale as the full text-style set.
 */
object AgeGatingTokens : ExperimentConfig {
    override val colors = ExperimentConfig.Colors(Color.White, Color.Black, Color.White, Color(0xFFB0BEC5), Color.White)

    private val material = MaterialTypography()

    private val typography = object : ExperimentConfig.Typography(material.labelLarge), Typography {
        override fun displayLarge() = material.displayLarge
        override fun displayMedium() = material.displayMedium
        override fun displaySmall() = material.displaySmall
        override fun headlineLarge() = material.headlineLarge
        override fun headlineMedium() = material.headlineMedium
        override fun headlineSmall() = material.headlineSmall
        override fun titleLarge() = material.titleLarge
        override fun titleMedium() = material.titleMedium
        override fun titleSmall() = material.titleSmall
        override fun bodyLarge() = material.bodyLarge
        override fun bodyMedium() = material.bodyMedium
        override fun bodySmall() = material.bodySmall
        override fun labelLarge() = material.labelLarge
        override fun labelMedium() = material.labelMedium
        override fun labelSmall() = material.labelSmall
        override fun titleExtraLarge() = material.headlineLarge
        override fun labelExtraLarge() = material.titleMedium
        override fun captionLarge() = material.bodySmall
        override fun captionSmall() = material.labelSmall
        override fun overlineLarge() = material.labelMedium
    }

    override fun typographyFor(windowWidthSizeClass: Int): ExperimentConfig.Typography = typography
}
