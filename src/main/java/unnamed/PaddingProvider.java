package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

/**
 * Provides padding values for adaptive cards.
 */
public interface PaddingProvider {
    /**
     * Returns the padding values for an adaptive card.
     *
     * @param adaptiveCardModel The adaptive card model to get padding for
     * @param spacingValues The spacing values to use
     * @param composer The composer
     * @param changed The changed flags
     * @return The PaddingValues for the card
     */
    PaddingValues getPadding(AdaptiveCardModel adaptiveCardModel, ContainerThemes.SpacingValues spacingValues, 
            Composer composer, int changed);
}
