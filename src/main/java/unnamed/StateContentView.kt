package unnamed

import androidx.compose.runtime.Composable

/**
 * Content a screen draws inside its own, with its own state: the bootstrap screen draws the
 * age-gating bars through it under the splash.
 */
interface StateContentView {
    @Composable
    fun render()
}
