/*
 * Holds one Compose lambda, created once with key -954309030, that takes a pause flag and a
 * content function. invokeContent follows Compose change tracking. It records whether the content
 * instance changed, skips the group when nothing needs running, and otherwise calls the content
 * with the content's slice of the change mask, wrapped in trace events when tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SearchViewSingletons {
    public static final SearchViewSingletons INSTANCE = new SearchViewSingletons();
    public static Function4 composableLambda = ComposableLambdaKt.composableLambdaInstance(-954309030, false,
            (Function4) (shouldPause, content, composer, changed) -> invokeContent((Boolean) shouldPause,
            (Function2) content, (Composer) composer, (Integer) changed));

    public static Unit invokeContent(Boolean shouldPauseFocusMonitoring, Function2 content, Composer composer, int changed) {
        content.getClass();
        // Bits 0x30 describe the content argument. When neither is set, they are filled in as 0x20
        // for a changed instance or 0x10 for an unchanged one.
        if ((changed & 0x30) == 0) {
            changed |= composer.changedInstance(content) ? 0x20 : 16;
        }
        // The body must run unless bits 0x91 equal 0x90. For example, changed 0x90 may skip to the
        // group end, while 0x10 gives 0x10 and runs.
        if (composer.shouldExecute((changed & 0x91) != 0x90, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-954309030, changed, -1, "com.evtetec.abcnews.search.injection.ComposableSingletons$SearchViewDependenciesKt.lambda$-954309030.<anonymous> (SearchViewDependencies.kt:19)");
            }
            // Shifting right by 3 and masking with 14 moves the content's change bits into its own
            // parameter slot; for example, 0x20 becomes 4.
            content.invoke(composer, changed >> 3 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getComposableLambda() {
        return SearchViewSingletons.composableLambda;
    }
}
