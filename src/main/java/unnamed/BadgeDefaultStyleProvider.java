/*
 * Answers the badge style request with the fixed default configuration from BadgeDefaults,
 * whatever component or interaction source is passed, which are only null-checked. The lookup runs
 * inside its own Compose replace group, with trace events around it when a trace is running.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BadgeDefaultStyleProvider implements InteractionFactory {

    @Override
    public BadgeConfiguration create(AdaptiveCardModel.Element2.BadgeComponent2 component, MutableInteractionSource interactionSource, Composer composer, int i) {
        component.getClass();
        interactionSource.getClass();
        // The group opened here must be closed by endReplaceGroup before returning; leaving it
        // open would unbalance the composer's groups.
        composer.startReplaceGroup(-1995804265);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1995804265, i, -1, "com.evtetec.prism.cards.compose.ui.practical.badge.BadgeDefaults.defaultBadgeStyleProvider.<no name provided>.provideStyle (BadgeDefaults.kt:31)");
        }
        BadgeConfiguration defaultConfiguration = BadgeDefaults.INSTANCE.defaultConfiguration();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return defaultConfiguration;
    }
}
