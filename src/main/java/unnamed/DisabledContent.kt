package unnamed

import androidx.compose.runtime.Composable

/**
 * Empty Age Gating content.
 */
internal object DisabledContent : ComposableContent {

    /**
     * Draws nothing, so disabled gating adds no UI.
     */
    @Composable
    override fun invoke() {
        // No operation.
    }

}
