/*
 * Wires one entity-selection screen together for Jetpack Compose. The parts are a shared event
 * courier, a screen content wrapper around EntitySelectionView, an EntitySelectionViewModel kept
 * in the component's ViewModel store, a coroutine scope over both, and an error handler binding
 * content, view model and navigation. Construction order matters because later steps read earlier
 * fields. Every error path sends an event to the courier, and fatal ones also show the
 * unhandled-exception dialog.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntitySelectionAssembly extends ComposeAssembly {
    public final ScreenContent content;
    public final AssemblyScope coroutineScope;
    public final AssemblyErrorHandler errorHandler;
    public final DependencyContainer component;
    public final Courier stateHolder;
    public final MviViewModel tracker;

    public EntitySelectionAssembly(DependencyContainer component) {
        this.component = component;
        // Created first because createReporter and createViewModel both read it through
        // getStateHolder.
        this.stateHolder = new RetryableFlow(component.getParentCourier(), Unit.INSTANCE);
        this.content = new ScreenContent(this.createReporter(component));
        // Must follow content and precede the scope and the error handler, which read getTracker;
        // createErrorHandler also reads content.
        this.tracker = this.obtainViewModel(component);
        // Trailing 4 and null are the Kotlin default-argument mask and marker.
        this.coroutineScope = new AssemblyScope(this.getTracker(), this.getStateHolder(), null, 4, null);
        this.errorHandler = this.createErrorHandler(component);
    }

    @Override
    public AssemblyErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    @Override
    public Lifecycle getAssemblyLifecycle() {
        return this.component.getLifecycle();
    }

    @Override
    public AssemblyScope getScope() {
        return this.coroutineScope;
    }

    @Override
    public void invoke(Composer $composer, int $changed) {
        Composer restartedComposer = $composer.startRestartGroup(1261367680);
        int $dirty = $changed;
        // When the caller gave no state for this receiver (bits 6 clear), compare the instance: 4
        // marks it changed, 2 unchanged.
        if (($changed & 6) == 0) {
            $dirty |= restartedComposer.changedInstance(this) ? 4 : 2;
        }

        // Runs the body when the receiver changed or bit 1 forces it; otherwise skipToGroupEnd
        // keeps the previous output.
        if (restartedComposer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1261367680, $dirty, -1, "com.evtetec.entityselection.EntitySelectionAssembly.invoke (EntitySelectionAssembly.kt:55)");
            }

            this.content.render(restartedComposer, ScreenContent.STABILITY);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            restartedComposer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            // Registers how to rerun this group when what it read is invalidated; null means there
            // is nothing to rerun.
            scope.updateScope((nextComposer, nextChanged) -> recompose(this, $changed, (Composer) nextComposer, (Integer) nextChanged));
        }

    }

    public final AssemblyErrorHandler createErrorHandler(DependencyContainer component) {
        Function0 showUnhandledErrorDialog = () -> showUnhandledExceptionDialog(component, this);
        // Default mask 16 sets bit 4, so MviBinder's fifth parameter takes its declared default
        // instead of the null passed.
        MviBinder binder = new MviBinder(this.content, this.getTracker(), new EntitySelectionNavigator(component.getNavigation()),
                message -> logMvi(component, this, (String) message), null, 16, null);
        // Mask 4 likewise leaves observe's third parameter at its default; the Initialize intent
        // is paired with the store owner.
        List lifecycleObservers = Lists.listOf(ViewModelObservables.observe(component.getStoreOwner(), EntitySelectionIntent.Initialize.INSTANCE, null, 4, null));
        // Content and view-model fatal errors share one dialog callback, and each names its own
        // source class in the FatalErrorEvent.
        return new AssemblyErrorHandler(binder, throwable -> onContentFatalError(this, showUnhandledErrorDialog, (Throwable) throwable),
                throwable -> onViewModelFatalError(this, showUnhandledErrorDialog, (Throwable) throwable), (Collection) lifecycleObservers);
    }

    public Courier getStateHolder() {
        return this.stateHolder;
    }

    public MviViewModel getTracker() {
        return this.tracker;
    }

    public final EntitySelectionView createReporter(DependencyContainer component) {
        return new EntitySelectionView(component.getViewDependencies(), component.getViewConfig(), this.getStateHolder(),
                throwable -> onViewError(this, (Throwable) throwable));
    }

    public final EntitySelectionViewModel obtainViewModel(DependencyContainer component) {
        ViewModelStoreOwner owner = component.getStoreOwner();
        Function0 viewModelInitializer = () -> createViewModel(component, this);
        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().add(EntitySelectionViewModel.class, viewModelInitializer).build();
        // ViewModelProvider returns the model already in the owner's store when present. So
        // createViewModel runs only when none exists, for example on first creation but not after
        // a configuration change that keeps the store.
        return new ViewModelProvider(owner, factory).get(EntitySelectionViewModel.class);
    }

    /**
     * View errors are reported, not rethrown, tagged with EntitySelectionView's class name.
     */
    public static Unit onViewError(EntitySelectionAssembly assembly, Throwable throwable) {
        throwable.getClass();
        assembly.getStateHolder().send(new ViewErrorEvent(EntitySelectionView.class.getName(), throwable));
        return Unit.INSTANCE;
    }

    public static Unit recompose(EntitySelectionAssembly assembly, int changed, Composer composer, int nextChanged) {
        // Ors in bit 1 so the rerun is forced; nextChanged is not read.
        assembly.invoke(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit handleViewModelError(EntitySelectionAssembly assembly, Throwable throwable) {
        return onViewModelError(assembly, throwable);
    }

    public static Unit onContentFatalError(EntitySelectionAssembly assembly, Function0 showUnhandledErrorDialog, Throwable throwable) {
        throwable.getClass();
        assembly.getStateHolder().send(new FatalErrorEvent(String.format("Fatal exception in %s",
                Arrays.copyOf(new Object[]{assembly.content.getClass().getName()}, 1)), throwable));
        showUnhandledErrorDialog.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Logs under LogTag.MVI with the view model as the log source.
     */
    public static Unit logMvi(DependencyContainer component, EntitySelectionAssembly assembly, String message) {
        message.getClass();
        component.getLogger().log(assembly.getTracker(), LogTag.MVI, message);
        return Unit.INSTANCE;
    }

    public static Unit onViewModelFatalError(EntitySelectionAssembly assembly, Function0 showUnhandledErrorDialog, Throwable throwable) {
        throwable.getClass();
        assembly.getStateHolder().send(new FatalErrorEvent(String.format("Fatal exception in %s",
                Arrays.copyOf(new Object[]{assembly.getTracker().getClass().getName()}, 1)), throwable));
        showUnhandledErrorDialog.invoke();
        return Unit.INSTANCE;
    }

    public static EntitySelectionViewModel createViewModel(DependencyContainer component, EntitySelectionAssembly assembly) {
        // For the view state, mask 2 sets bit 1, so its second parameter uses its default and the
        // false passed is ignored; the screen starts in Loading.
        return new EntitySelectionViewModel(
                new EntitySelectionProcessor(component.getService(), component.getRepository(), component.getConfiguration(), assembly.getStateHolder()),
                new EntitySelectionReducer(),
                new EntitySelectionEffectMapper(),
                new EntitySelectionViewState(LoadState.Loading.INSTANCE, false, 2, null),
                throwable -> handleViewModelError(assembly, (Throwable) throwable),
                component.getLogger());
    }

    public static Unit showUnhandledExceptionDialog(DependencyContainer component, EntitySelectionAssembly assembly) {
        try {
            // Catching here keeps a dialog failure from escaping the fatal-error handlers that
            // call this; it becomes an AdLoadError event instead.
            component.getErrorDialogs().showUnhandledException();
        } catch (Exception exception) {
            assembly.getStateHolder().send(new AdLoadError("Failed to show unhandled exception dialog.", exception));
        }
        return Unit.INSTANCE;
    }

    public static final Unit onViewModelError(EntitySelectionAssembly assembly, Throwable throwable) {
        throwable.getClass();
        assembly.getStateHolder().send(new ViewModelErrorEvent(EntitySelectionViewModel.class.getName(), throwable));
        return Unit.INSTANCE;
    }
}
