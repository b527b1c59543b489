/*
 * Compose binder that renders a FeedLead model through InlineComponentContent with the Function1
 * content given at construction. Bind follows the Compose restart-group protocol: it works out
 * change flags for the model and for itself, skips rendering when neither changed, and registers a
 * callback so the runtime can rerun Bind with the same model and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeInlineBinder implements ComponentBinder.ComponentBinder {

    // region Properties

    public final Function1 content;

    // endregion

    // region Constructors

    /**
     * @param content content passed to the inline renderer
     */
    public ComposeInlineBinder(Function1 content) {
        super();
        // getClass() acts as a null check, so a null content throws NullPointerException here.
        content.getClass();
        this.content = content;
    }

    // endregion

    // region Methods

    @Override
    public void Bind(FeedLead model, Composer composer, int flags) {
        model.getClass();
        Composer composer2 = composer.startRestartGroup(-200264707);
        int localChanged = flags;
        // Mask 6 is the model's change slot; when the caller left it empty it is filled here with
        // 4 if the model changed or 2 if not.
        if ((flags & 6) == 0) {
            localChanged |= (composer2.changed(model) ? 4 : 2);
        }
        // Mask 48 is this binder's slot, filled the same way with 32 for changed and 16 for
        // unchanged.
        if ((flags & 48) == 0) {
            localChanged |= (composer2.changed(this) ? 32 : 16);
        }
        // Masking with 19 keeps the force bit and each slot's low bit; 18 means both slots are
        // unchanged and nothing is forced, e.g. 2|16 = 18 skips rendering, while 2|16|1 = 19 still
        // renders.
        if (composer2.shouldExecute((localChanged & 19) != 18, localChanged & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-200264707, localChanged, -1, "com.evtetec.prism.cards.compose.ui.EnhancedInlineComponentBinder.Bind (EnhancedInlineComponentBinder.kt:29)");
            }

            // Only the model's slot (mask 14) is passed on as the callee's change flags.
            InlineComponentContent.render(model, this.content, composer2, localChanged & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            // The callback captures the original flags, not localChanged, so a restart recomputes
            // the slots.
            updateScope.updateScope((restartComposer, changed) -> recompose(this, model, flags, (Composer) restartComposer, (Integer) changed));
        }
    }

    // endregion

    // Restarts the group with the original flags when recomposed
    public static Unit recompose(ComposeInlineBinder binder, FeedLead model, int flags, Composer composer, int changed) {
        // OR-ing in 1 forces the restarted Bind to execute.
        binder.Bind(model, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
