/*
 * Holds one cached composable lambda for empty Box content, created once at class load with group
 * key 1367762618 and exposed through getLambda1367762618. Its body either skips the group or opens
 * and closes a trace section while tracing is active.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Wraps the function in a composable lambda using the same key that the trace event reports,
     * with tracking turned off.
     */
    public static Function3 lambda1367762618 = ComposableLambdaKt.composableLambdaInstance(1367762618, false, new Function3<BoxScope, Composer, Integer, Unit>() {
        @Override
        public Unit invoke(BoxScope boxScope, Composer composer, Integer num) {
            return content(boxScope, composer, num);
        }
    });

    // Body of the empty Box content lambda.
    public static Unit content(BoxScope boxScope, Composer composer, int i) {
        // Null-checks the receiver scope.
        boxScope.getClass();
        // Bit 0 of i is passed as the change flag. (i & 17) != 16 is false only when bit 4 is set
        // and bit 0 is clear: i = 16 skips the group, while i = 17 or i = 0 runs it.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1367762618, i, -1, "com.evtetec.prism.cards.compose.ui.components.practical.ComposableSingletons$RenderAtomicViewKt.lambda$1367762618.<anonymous> (RenderAtomicView.kt:65)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda1367762618() {
        return lambda1367762618;
    }
}
