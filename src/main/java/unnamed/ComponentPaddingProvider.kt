package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The content padding of a vertical list, given the detail of its first lead and its spacing. */
interface ComponentPaddingProvider {
    @Composable
    fun getPadding(detail: AdaptiveCardModel, spacing: ContainerThemes.SpacingValues): PaddingValues
}

/** The spacing's own content padding, whatever the first lead. */
class DefaultPaddingProvider : ComponentPaddingProvider {
    @Composable
    override fun getPadding(detail: AdaptiveCardModel, spacing: ContainerThemes.SpacingValues): PaddingValues =
        spacing.contentPadding
}
