package unnamed

import androidx.compose.runtime.Composable

/**
 * Empty Age Gating content.
 */
internal object DisabledContent : StateContentView {

    /**
     * Draws nothing, so disabled gating adds no UI.
     */
    @Composable
    override fun render() {
        // No operation.
    }

}
