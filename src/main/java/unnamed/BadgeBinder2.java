/*
 * Renders a badge for a feed model as a restartable Compose group. bind records whether the model
 * and this binder changed, and skips the body when neither did. Otherwise it remembers one
 * MutableInteractionSource, builds a component view model from the model's BadgeComponent2 detail
 * and passes it to Badge. The restart lambda registered at the end calls bind again through
 * renderUpdate when the scope recomposes.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

public final class BadgeBinder2 implements ComponentBinder {

    public final InteractionFactory viewModel;

    public BadgeBinder2(InteractionFactory viewModel) {
        viewModel.getClass();
        this.viewModel = viewModel;
    }

    @Override
    public void bind(final FeedLead model, Composer composer, final int $changed) {
        model.getClass();
        Composer composer__ = composer.startRestartGroup(-701063061);
        int $changed__ = $changed;
        // Mask 6 covers the model: 4 is added if it changed and 2 if it did not. Mask 48 does the
        // same for this binder, using 32 and 16.
        if (($changed & 6) == 0) {
            $changed__ |= composer__.changed(model) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $changed__ |= composer__.changed(this) ? 32 : 16;
        }
        // The first argument is false only when ($changed__ & 19) equals 18, that is, both inputs
        // are unchanged and bit 1 is clear. For example, 2|16 = 18 skips, while 2|16|1 = 19 runs.
        if (composer__.shouldExecute(($changed__ & 19) != 18, $changed__ & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-701063061, $changed__, -1, "com.evtetec.prism.cards.compose.ui.practical.badge.BadgeComponentBinder.Bind (BadgeComponentBinder.kt:19)");
            }
            // The interaction source is created on first composition and reused afterwards, so the
            // view model keeps seeing the same instance.
            Object it = composer__.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                Object value$iv = InteractionSourceKt.MutableInteractionSource();
                composer__.updateRememberedValue(value$iv);
                it = value$iv;
            }
            MutableInteractionSource source = (MutableInteractionSource) it;
            ComponentViewModel viewModel = this.viewModel.create((BadgeComponent2) model.detail(), source, composer__, 48);
            BadgeKt.Badge(viewModel, null, null, composer__, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer__.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer__.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, force) -> renderUpdate(this, model, $changed, (Composer) composer2, (Integer) force));
        }
    }

    public static Unit renderUpdate(BadgeBinder2 badgeBinder2, FeedLead feedRenderModel2, int i, Composer composer, int i2) {
        // Setting bit 1 before updateChangedFlags makes the rerun execute its body instead of
        // skipping.
        badgeBinder2.bind(feedRenderModel2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
