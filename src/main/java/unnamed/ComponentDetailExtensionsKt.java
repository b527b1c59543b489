/*
 * Composable helper that picks an adaptive card's background colors from its tags, with trace
 * start and end calls around the work while composition tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public abstract class ComponentDetailExtensionsKt {

    public static final CardBackground cardColor(AdaptiveCardModel adaptiveCardModel, CardBackground cardBackground, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-526858701, i, -1, "com.evtetec.cuento.compose.abcnews.components.unified.cardColor (ComponentDetailExtensions.kt:10)");
        }
        // Cards tagged without background fall back to a transparent copy of the given colors
        CardBackground result = adaptiveCardModel.getTags().contains("decoration:noBackground") ? null : cardBackground;
        if (result == null) {
            // In copy$default the mask 6 marks the second and third arguments as defaulted, so
            // they keep cardBackground's values and the zeros passed for them are ignored; only
            // the first color becomes transparent.
            result = CardBackground.copy$default(cardBackground, Color.Companion.getTransparent_0d7_KjU(), 0L, 0L, 6, null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return result;
    }
}
