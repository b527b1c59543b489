/*
 * Compose binder that renders the stack components the provider builds for a feed item. The work
 * runs inside a restartable group that skips it when neither argument changed, and the group
 * re-registers itself for recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class AdaptivePodcastStackBinder implements ComponentBinders.ComponentBinder {

    public final StackComponentsProvider stackProvider;

    public AdaptivePodcastStackBinder(StackComponentsProvider stackProvider) {
        stackProvider.getClass();
        this.stackProvider = stackProvider;
    }

    @Override
    public void Bind(FeedLead feedLead, Composer composer, int flags) {
        int changed;
        Composer composer2;
        feedLead.getClass();
        // The same key opens the group and labels the trace event, so group identity and tracing
        // line up.
        Composer composerStartRestartGroup = composer.startRestartGroup(1288954361);
        // Bits 1 and 2 of flags (mask 6) carry the state of feedLead. When they are unset, the
        // composer is asked, and 4 (changed) or 2 (same) is recorded.
        if ((flags & 6) == 0) {
            changed = flags | (composerStartRestartGroup.changed(feedLead) ? 4 : 2);
        } else {
            changed = flags;
        }
        // Bits 4 and 5 (mask 48) describe this binder in the same way, as 32 or 16. Bit 64 selects
        // an instance comparison instead of changed.
        if ((flags & 48) == 0) {
            changed |= ((flags & 64) == 0 ? composerStartRestartGroup.changed(this) : composerStartRestartGroup.changedInstance(this)) ? 32 : 16;
        }
        // Mask 19 checks the "same" bit of each argument plus force bit 1. For example, changed 18
        // (2|16) skips, while 20 (4|16) gives 16, so the body runs.
        if (!composerStartRestartGroup.shouldExecute((changed & 19) != 18, changed & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
            composer2 = composerStartRestartGroup;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1288954361, changed, -1, "com.evtetec.prism.cards.compose.ui.practical.cards.AdaptivePodcastComponentStackBinder.Bind (AdaptivePodcastComponentStackBinder.kt:14)");
            }
            composer2 = composerStartRestartGroup;
            // Only the feedLead bits (mask 14) are forwarded to the provider.
            RenderStackComponents.renderStackComponents(null, this.stackProvider.provide(feedLead, composer2, changed & 14), null, composer2, 0, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the group can be restarted. Its lambda re-runs Bind with the same
        // arguments.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((nextComposer, force) -> {
                return recomposeStatic(this, feedLead, flags, (Composer) nextComposer, (Integer) force);
            });
        }
    }

    /**
     * Restart entry point. flags|1 sets the force bit, and updateChangedFlags adjusts the saved
     * flags before Bind runs again.
     */
    public static Unit recomposeStatic(AdaptivePodcastStackBinder binder, FeedLead feedLead, int flags, Composer composer, int force) {
        binder.Bind(feedLead, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
