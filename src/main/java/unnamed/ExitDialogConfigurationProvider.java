/*
 * Builds the stack content for an exit dialog from a confirm action and a dismiss action. The
 * default-arguments helper reads bits 1 and 2 of defaults to find omitted actions, fills them with
 * no-op lambdas kept in the composition, then calls the provider's own implementation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ExitDialogConfigurationProvider {
    StackContent provideExitDialogStackConfiguration(Function0 action, Function0 dismissAction, Composer composer, int changed);

    abstract class ComposeDefaultImpls {
        public static final StackContent provideExitDialogStackConfiguration$default(Function0 action, Function0 dismissAction, ExitDialogConfigurationProvider provider, Composer composer, int changed, int defaults) {
            provider.getClass();
            // Omitted actions fall back to remembered no-op lambdas
            if ((defaults & 1) != 0) {
                // The no-op lambda is created on the first composition only. Later compositions
                // read the same remembered slot back, so callers get a stable lambda instead of a
                // new one each time.
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultAction();
                    composer.updateRememberedValue(remembered);
                }
                action = (Function0) remembered;
            }
            if ((defaults & 2) != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultDismissAction();
                    composer.updateRememberedValue(remembered);
                }
                dismissAction = (Function0) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-760770050, changed, -1,
                        "com.abc.news.onboarding.view.dialog.configuration.ExitDialogConfigurationProvider.ComposeDefaultImpls.provideExitDialogStackConfiguration$default (ExitDialogConfigurationProvider.kt:-1)");
            }
            // The mask 0x3fe keeps bits 1 to 9 of changed and clears bit 0 and every bit above 9
            // before the flags are passed on.
            StackContent content = provider.provideExitDialogStackConfiguration(action, dismissAction, composer, changed & 0x3fe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return content;
        }

        public static final Unit defaultAction() {
            return Unit.INSTANCE;
        }

        public static final Unit defaultDismissAction() {
            return Unit.INSTANCE;
        }
    }
}
