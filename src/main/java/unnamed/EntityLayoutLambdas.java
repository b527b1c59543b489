/*
 * Holds two Compose lambda singletons, built once in the static initializer and exposed through
 * static fields. Each wraps a Function4 that casts its untyped arguments and forwards to a static
 * method here. The same numeric key is used for the lambda instance and its trace event. The
 * content lambda runs a child lambda with recomputed change flags, while the navigation lambda
 * only brackets a trace section.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

final public class EntityLayoutLambdas {

    public static final EntityLayoutLambdas instance;

    static {
        instance = new EntityLayoutLambdas();
        contentLambda = ComposableLambdaKt.composableLambdaInstance(-2074187940, false, new Function4() {
            public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
                Boolean visible = (Boolean) p1;
                Function2 lambda = (Function2) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                return EntityLayoutLambdas.ContentLambda(visible, lambda, composer, changed);
            }
        });
        navigationLambda = ComposableLambdaKt.composableLambdaInstance(-899848642, false, new Function4() {
            public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
                AnimatedContentScope scope = (AnimatedContentScope) p1;
                NavBackStackEntry entry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                int changed = (Integer) p4;
                return EntityLayoutLambdas.NavigationContent(scope, entry, composer, changed);
            }
        });
    }

    /**
     * These fields have no initializer, so the values assigned in the static block above are kept.
     */
    public static Function4 contentLambda;
    public static Function4 navigationLambda;

    public EntityLayoutLambdas() {

    }

    // Records whether the passed lambda changed, then runs it unless the group can be skipped.
    public static Unit ContentLambda(Boolean isVisible, Function2 lambda, Composer composer, int changed) {

        // Bits 0x30 describe the lambda parameter; zero means its state is unknown, so it is
        // compared now: 0x20 marks a changed instance, 0x10 the same one.
        if ((changed & 0x30) == 0) {
            if (composer.changedInstance(lambda)) {
                changed = changed | 0x20;
            } else {
                changed = changed | 0x10;
            }
        }
        // The mask 0x91 keeps bits 0x80, 0x10 and 0x01, and the group counts as changed unless
        // exactly 0x90 remains. For example, changed 0x90 gives false and allows skipping, while
        // 0x20 gives true.
        if (composer.shouldExecute((changed & 0x91) != 144, changed & 0x1)) {
            // Trace calls run only while tracing is active, and each start must stay paired with
            // the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2074187940, changed, -1, "com.evtetec.cuento.entity.layout.view.ComposableSingletons$EntityLayoutViewKt.lambda$-2074187940.<anonymous> (EntityLayoutView.kt:195)");
            }
            // Shifting by 3 moves the lambda's flag bits into the child's first slot; for example,
            // 0x20 becomes 4 after masking with 0xe.
            lambda.invoke(composer, (changed >> 0x3) & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getNavigationLambda() {
        return navigationLambda;
    }

    public static Unit NavigationContent(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-899848642, changed, -1, "com.evtetec.cuento.entity.layout.view.ComposableSingletons$EntityLayoutViewKt.lambda$-899848642.<anonymous> (EntityLayoutView.kt:1046)");
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
