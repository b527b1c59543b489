/*
 * Lets Compose content running under a Fragment see that fragment as both the
 * LocalViewModelStoreOwner and the LocalLifecycleOwner. provideCompositionLocals opens a restart
 * group and checks whether the fragment or content changed. It then provides both locals around a
 * remembered lambda that runs composeContent. On restart, Compose calls
 * provideCompositionLocalsScope, which re-enters provideCompositionLocals with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProvideMviFragmentCompositionLocals {
    public static Unit provideCompositionLocalsScope(Fragment fragment, Function2 function2, int i, Composer composer, int i2) {
        // Setting bit 0 of the changed flags forces the restarted group to execute instead of
        // skipping.
        provideCompositionLocals(fragment, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit composeContent(Function2 function2, Composer composer, int i) {
        // The lambda runs unless its low two bits equal 2, meaning unchanged and not forced.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-90599775, i, -1, "com.evtetec.mvi.ProvideMviFragmentCompositionLocals.<anonymous> (MviFragment.kt:131)");
            }
            // Passes 0 as changed flags, so content makes its own skip decisions.
            function2.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void provideCompositionLocals(Fragment fragment, Function2 content, Composer composer, int $changed) {
        Composer startRestartGroup = composer.startRestartGroup(-1361781919);
        // Records which parameters changed since the last composition.
        int i;
        // Bits 1 and 2 hold the fragment's state. If the caller left them unset, 4 marks it
        // changed and 2 marks it the same.
        if (($changed & 6) == 0) {
            i = (startRestartGroup.changedInstance(fragment) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // Bits 4 and 5 do the same for content, using 32 for changed and 16 for the same.
        if (($changed & 48) == 0) {
            i |= startRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // 19 keeps bit 0 and the two "same" bits. The result equals 18 only when both arguments
        // are unchanged and nothing forces a run, and only then is the body skipped.
        if (startRestartGroup.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1361781919, i, -1, "com.evtetec.mvi.ProvideMviFragmentCompositionLocals (MviFragment.kt:126)");
            }
            // The remembered lambda uses key -90599775, the same key that composeContent traces.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalViewModelStoreOwner.INSTANCE.provides(fragment), LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(fragment)}, (Function2) ComposableLambdaKt.rememberComposableLambda(-90599775, true, (Function2) (composer2, obj2) -> composeContent(content, (Composer) composer2, ((Integer) obj2).intValue()), startRestartGroup, 54), startRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can be recomposed on its own, so
        // no restart callback is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, obj2) -> provideCompositionLocalsScope(fragment, content, $changed, composer2, obj2));
        }
    }
}
