/*
 * Factory contract that turns a badge component and its interaction source, with a Composer and an
 * int, into a BadgeConfiguration.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

public interface InteractionFactory {
    public BadgeConfiguration create(AdaptiveCardModel.Element2.BadgeComponent2 badgeComponent2, MutableInteractionSource mutableInteractionSource, Composer composer, int i);
}
