/*
 * Draws a pull-quote component in a Compose restart group. It skips drawing when the component is
 * known to be unchanged, and it registers a restart lambda that calls Bind again on recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class PullQuoteBinder implements ComponentBinder.ComponentBinder {
    public static Unit restartBind(PullQuoteBinder binder, FeedLead componentData, int i, Composer composer, int i2) {
        binder.Bind(componentData, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void Bind(FeedLead componentData, Composer composer, int i) {
        componentData.getClass();
        Composer restartComposer = composer.startRestartGroup(-798910161);
        int i2 = i;
        // When the caller's flags for the component (mask 6) are empty, the composer decides: 4 if
        // changed, 2 if the same.
        if ((i & 6) == 0) {
            i2 |= restartComposer.changed(componentData) ? 4 : 2;
        }
        // With i = 0 and an unchanged component, i2 = 2 and i2 & 3 = 2, so drawing is skipped
        // unless the low force bit is set. A changed component gives 4 and draws.
        if (restartComposer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-798910161, i2, -1, "com.evtetec.prism.cards.compose.ui.PullQuoteComponentBinder.Bind (PullQuoteComponentBinder.kt:31)");
            }
            // The component's detail must be a pull-quote element, or this cast throws.
            PullQuoteComposables.pullQuote((AdaptiveCardModel.Element2.PullQuote2) componentData.detail(), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-enters Bind with the original flags plus the low bit, through
            // restartBind.
            endRestartGroup.updateScope((nextComposer, changed) -> restartBind(this, componentData, i, nextComposer, changed));
        }
    }
}
