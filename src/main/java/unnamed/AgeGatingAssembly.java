/*
 * Wires the age-gating screen from its dependency host and renders it in Compose. The constructor
 * builds a RetryableFlow on the host's coroutine scope, then a ComposeViewHost around an
 * AgeGatingView, then a view model, a ViewDispatcher and a LifecycleRelayObserver store. It must
 * keep that order, because later steps read earlier fields through getters and would get null
 * otherwise. Errors the view reports become ErrorEvent values sent into the state holder. content
 * draws the view host inside a restartable group, and the lifecycle is the host's own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;

public final class AgeGatingAssembly extends BaseAssembly {
    public AgeGatingAssembly(AgeGatingDependencies host) {
        host.getClass();
        this.host = host;
        this.stateHolder = new RetryableFlow(host.getCoroutineScope(), Unit.INSTANCE);
        this.errorHandler = new ComposeViewHost(new AgeGatingView(host.getViewConfig().getContent(), error -> handleViewError(this, (Throwable) error)));
        this.stateFlow = MviViewModelKt.getViewModel(host, getStateHolder());
        this.dispatcher = new ViewDispatcher(getStateFlow(), getStateHolder(), null, 4, null);
        this.effects = MviViewModelKt.createStore(host, this.errorHandler, getStateFlow(), getStateHolder());
    }

    /**
     * Called when Compose recomposes this scope again. It ORs 1 into the saved changed flags, and
     * content passes that low bit to shouldExecute as the force argument, so the re-run draws
     * instead of skipping.
     */
    public static Unit restartContent(AgeGatingAssembly assembly, int changed, Composer composer, int force) {
        assembly.content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Tags the error with AgeGatingView's class name as its source before sending it to the state
     * holder, which is the flow the view model and store were built on.
     */
    public static Unit handleViewError(AgeGatingAssembly assembly, Throwable e) {
        e.getClass();
        assembly.getStateHolder().send(new ErrorEvent(AgeGatingView.class.getName(), e));
        return Unit.INSTANCE;
    }

    @Override
    public void content(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-65826558);
        int dirty;
        // When the caller gave no information about this instance (bits 6 clear), Compose checks
        // it directly: changed gives 4, unchanged gives 2. For example, changed = 0 with the same
        // instance gives dirty = 2, so (dirty & 3) == 2 and the body runs only if forced.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-65826558, dirty, -1, "com.evtetec.agegating.AgeGatingAssembly.invoke (AgeGatingAssembly.kt:58)");
            }

            this.errorHandler.render(restartComposer, ComposeViewHost.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        // endRestartGroup returns null when there is nothing to restart. Otherwise the lambda
        // replays content with the same changed flags through restartContent.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer1, force) -> restartContent(this, changed, (Composer) composer1, (Integer) force));
        }
    }

    @Override
    public LifecycleRelayObserver getEffects() {
        return this.effects;
    }

    @Override
    public ViewDispatcher getDispatcher() {
        return this.dispatcher;
    }

    /**
     * Supplies the coroutine scope, the view config and the lifecycle returned by getLifecycle.
     */
    public final AgeGatingDependencies host;

    public final RetryableFlow stateHolder;

    public final ComposeViewHost errorHandler;

    public final IntentProcessor stateFlow;

    public final ViewDispatcher dispatcher;

    public final LifecycleRelayObserver effects;

    @Override
    public Lifecycle getLifecycle() {
        return this.host.getLifecycle();
    }

    public RetryableFlow getStateHolder() {
        return this.stateHolder;
    }

    public IntentProcessor getStateFlow() {
        return this.stateFlow;
    }

}
