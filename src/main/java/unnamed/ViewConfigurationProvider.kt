package unnamed

import androidx.compose.runtime.Composable

/**
 * Gives the age-gating screen's layout for a state: [AgeGatingView] asks it on every composition,
 * [AgeGatingViewConfigurationProvider] builds it (its Java form implements the compiled method,
 * `invoke(state, composer, changed)`).
 */
fun interface ViewConfigurationProvider {
    @Composable
    operator fun invoke(state: AgeGatingViewState): AgeGatingViewConfiguration
}
