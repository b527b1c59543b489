/*
 * Builds and looks up the MVI view model and the store that drives it, and routes failures to a
 * courier. buildViewModel registers an initializer with ViewModelProvider, so the model is created
 * from the dependencies only when the owner's store has none yet. viewModelOf only retrieves an
 * instance that already exists. buildStore wires an MviCycle from the model repository and intent
 * processor, with logging and two error callbacks plus one state observer, into a
 * LifecycleRelayObserver. A fatal error on either callback sends a FatalExceptionEvent and then
 * tries to show an unhandled-exception dialog.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MviViewModelKt {
    public static final MviViewModel viewModelOf(ViewModelStoreOwner $this$viewModelOf) {
        // The view model must already exist in the owner's store; the initializer only throws.
        return new ViewModelProvider($this$viewModelOf, new ViewModelFactoryBuilder().addInitializer(ViewModel.class, MviViewModelKt::viewModelOf$lambda$0).build()).get(MviViewModel.class);
    }

    public static ViewModel viewModelOf$lambda$0() {
        throw new IllegalStateException("ViewModel should have already been created to be returned here!");
    }

    public static MviViewModel createViewModel(MviDependencies mviDependencies, Courier courier) {
        // The session store and session repository come from the dependencies. The courier reaches
        // the model only through the error handler built below.
        return new MviViewModel(new ViewModelConfig(mviDependencies.getSessionStore(), mviDependencies.getSessionRepository()), new ViewModelEvents(), new AgeGatingViewState(null, null, 3, null), new ActionResolver(), createErrorHandler(courier), mviDependencies.getLogger(), null, 64, null);
    }

    public static final Function1<Throwable, Unit> createErrorHandler(final Courier courier) {
        // Every throwable the model reports becomes an ExceptionReport tagged with MviViewModel's
        // class name, not with the name of the class that threw.
        return throwable -> reportException(courier, throwable);
    }

    public static final MviViewModel obtainViewModel(MviDependencies mviDependencies, Courier courier) {
        return buildViewModel(mviDependencies, courier);
    }

    public static final MviViewModel buildViewModel(MviDependencies mviDependencies, Courier courier) {
        ViewModelStoreOwner owner = mviDependencies.getViewModelStoreOwner();
        Function0 function0 = () -> createViewModel(mviDependencies, courier);
        // ViewModelProvider returns the instance the owner already holds for MviViewModel and
        // invokes function0 only when none exists. Dependencies passed on later calls are
        // therefore ignored.
        ViewModelProvider.Factory factory = new ViewModelFactoryBuilder().addInitializer(MviViewModel.class, function0).build();
        return new ViewModelProvider(owner, factory).get(MviViewModel.class);
    }

    public static final LifecycleRelayObserver createStore(MviDependencies mviDependencies, ModelRepository modelRepository, IntentProcessor intentProcessor, Courier courier) {
        return buildStore(mviDependencies, modelRepository, intentProcessor, courier);
    }

    public static final LifecycleRelayObserver buildStore(MviDependencies mviDependencies, ModelRepository modelRepository, IntentProcessor intentProcessor, Courier courier) {
        // Both fatal-error callbacks share this function, so either failure path ends by trying to
        // show the same dialog.
        Function0 function0 = () -> showUnhandledExceptionDialog$lambda$7(mviDependencies, courier);
        MviCycle cycle = new MviCycle(modelRepository, intentProcessor, new DebugEventHandler(mviDependencies.getDebug(), courier), message -> buildStore$lambda$4(mviDependencies, intentProcessor, (String) message), null, 16, null);
        List observers = Lists.singletonList(ViewModelObservables.observeState$default(mviDependencies.getViewModelStoreOwner(), PlayerState.StoppedState.INSTANCE, null, 4, null));
        // The two error callbacks differ only in which class they name and in whether the crash
        // reporter is also called.
        return new LifecycleRelayObserver(cycle, error -> buildStore$lambda$5(modelRepository, courier, function0, (Throwable) error), error -> buildStore$lambda$6(courier, intentProcessor, function0, (Throwable) error), (Collection) observers);
    }

    public static Unit buildStore$lambda$4(MviDependencies mviDependencies, IntentProcessor intentProcessor, String message) {
        mviDependencies.getLogger().log(intentProcessor, LogCategory.MVI, message);
        return Unit.INSTANCE;
    }

    public static Unit buildStore$lambda$5(ModelRepository modelRepository, Courier courier, Function0 function0, Throwable error) {
        Logging logging = Logging.logger;
        // The reporter message names the repository's runtime class, while the courier event sent
        // next names the declared ModelRepository type, so the two texts can differ.
        String format = String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{modelRepository.getClass().getName()}, 1));
        Throwable throwable = error;
        logging.getReporter().report(throwable, format);
        String format2 = String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{ModelRepository.class.getName()}, 1));
        courier.send(new FatalExceptionEvent(format2, error));
        // The dialog comes last, after the report and the event are sent, so a failure to show it
        // cannot prevent either one.
        function0.invoke();
        return Unit.INSTANCE;
    }

    public static Unit buildStore$lambda$6(Courier courier, IntentProcessor intentProcessor, Function0 function0, Throwable error) {
        // Unlike the repository callback, this one sends only the courier event and skips the
        // crash reporter.
        String format = String.format("Fatal exception in %s", Arrays.copyOf(new Object[]{intentProcessor.getClass().getName()}, 1));
        courier.send(new FatalExceptionEvent(format, error));
        function0.invoke();
        return Unit.INSTANCE;
    }

    public static Unit showUnhandledExceptionDialog$lambda$7(MviDependencies dependencies, Courier courier) {
        try {
            dependencies.getDialogs().showUnhandledExceptionDialog();
        } catch (Exception e) {
            // A failure to show the dialog is caught and sent as an event rather than thrown back
            // into the error callback that triggered it.
            courier.send(new AdLoadError("Failed to show unhandled exception dialog.", e));
        }
        return Unit.INSTANCE;
    }

    public static Unit reportException(Courier courier, Throwable throwable) {
        String name = MviViewModel.class.getName();
        // The name is always MviViewModel's, whatever the throwable came from.
        courier.send(new ExceptionReport(name, throwable));
        return Unit.INSTANCE;
    }
}
