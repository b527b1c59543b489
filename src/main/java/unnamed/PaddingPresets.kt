/*
 * Holds one shared ContainerThemes value with spacing presets for the dark and light themes.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object PaddingPresets {

    /**
     * Built once, on first access to the object. Dark and light differ only in the second slot,
     * which holds the 20dp card padding for dark and the 48dp immersive padding with 16dp spacing
     * for light.
     */
    val paddings = run {
        val noPadding = SpacingValues(
            contentPadding = PaddingValues(0.dp),
            itemSpacing = 8.dp,
        )
        val cardPadding = SpacingValues(
            contentPadding = PaddingValues(horizontal = 20.dp),
            itemSpacing = 8.dp,
        )
        val immersivePadding = SpacingValues(
            contentPadding = PaddingValues(horizontal = 48.dp),
            itemSpacing = 16.dp,
        )
        ContainerThemes(
            dark = SpacingPair(noPadding, cardPadding, noPadding, noPadding, noPadding),
            light = SpacingPair(noPadding, immersivePadding, noPadding, noPadding, noPadding),
        )
    }

}
