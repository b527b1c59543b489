/*
 * Turns an action card's content into stack content for a Compose UI. It keeps the StyleSource
 * given at construction and passes it to ReceiverSubcomponentImpl.createStack on each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionCardStackStyleProvider implements StackStyle {
    public final StyleSource styleSource;

    public ActionCardStackStyleProvider(StyleSource styleSource) {
        Intrinsics.checkNotNullParameter(styleSource, "styleSource");
        this.styleSource = styleSource;
    }

    @Override
    public StackContent create(ActionCardComponentDetail content, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The group key -100513044 opened here is closed by endReplaceGroup below. create has no
        // early return, so this holds on every path; adding one would unbalance the composer's
        // groups.
        composer.startReplaceGroup(-100513044);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-100513044, changed, -1, "com.evtetec.abcnews.dynamic.AbcNewsLocalActionCardStyleProvider.toActionCardStackContent (AbcNewsLocalActionCardStyleProvider.kt:12)");
        }
        // The mask keeps only bits 14 (0b1110) and 112 (0b1110000), the change flags of the first
        // two parameter slots. For changed = 0b1111111 the forwarded value is 0b1111110.
        StackContent createStack = ReceiverSubcomponentImpl.createStack(content, onClick, this.styleSource, composer, (changed & 112) | (changed & 14));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return createStack;
    }
}
