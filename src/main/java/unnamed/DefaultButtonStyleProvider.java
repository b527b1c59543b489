/*
 * ViewFactory whose createView ignores the button component and returns ButtonDefaults2's default
 * style. That call is wrapped in a Compose replace group, with trace events while tracing is
 * active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DefaultButtonStyleProvider
implements ViewFactory {
    @Override
    public ButtonIcon createView(AdaptiveCardModel.Element2.ButtonComponent2 buttonComponent, Composer composer, int n) {
        // startReplaceGroup must be matched by the endReplaceGroup below; there is no early return
        // between them.
        composer.startReplaceGroup(-648277005);
        if (ComposerKt.isTraceInProgress()) {
            // Trace start and end are both guarded by the same check, so they stay paired.
            ComposerKt.traceEventStart(-648277005, n, -1, "com.evtetec.prism.cards.compose.ui.practical.button.ButtonDefaults.defaultButtonStyleProvider.<no name provided>.provideStyle (ButtonDefaults.kt:28)");
        }
        ButtonIcon buttonIcon2 = ButtonDefaults2.INSTANCE.defaultStyle();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return buttonIcon2;
    }
}
