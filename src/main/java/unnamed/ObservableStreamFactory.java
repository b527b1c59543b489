/*
 * Dependency provider for a StreamSource. Each get() call pulls the current Observable, sort menu
 * dependencies and function from their providers. It passes them to the error handler module's
 * createObservableHandler and rejects a null result through Preconditions3.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;

public final class ObservableStreamFactory implements Factory2 {
    /**
     * Module whose createObservableHandler actually builds the stream source.
     */
    public final ObservableErrorHandler module;
    public final Provider<Observable> observableProvider;
    public final Provider<SortMenuViewDependencies> dependenciesProvider;
    public final Provider<Function2> functionProvider;

    public ObservableStreamFactory(ObservableErrorHandler observableErrorHandler, Provider<Observable> provider, Provider<SortMenuViewDependencies> provider2, Provider<Function2> provider3) {
        this.module = observableErrorHandler;
        this.observableProvider = provider;
        this.dependenciesProvider = provider2;
        this.functionProvider = provider3;
    }

    /**
     * Static creator that only stores the module and providers; nothing is resolved until get() is
     * called.
     */
    public static ObservableStreamFactory create(ObservableErrorHandler observableErrorHandler, Provider<Observable> provider, Provider<SortMenuViewDependencies> provider2, Provider<Function2> provider3) {
        return new ObservableStreamFactory(observableErrorHandler, provider, provider2, provider3);
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand. A null from the
     * module is rejected rather than returned.
     */
    public static StreamSource provide(ObservableErrorHandler observableErrorHandler, Observable observable, SortMenuViewDependencies sortMenuViewDependencies, Function2 function2) {
        return (StreamSource) Preconditions3.checkNotNullFromProvides(observableErrorHandler.createObservableHandler(observable, sortMenuViewDependencies, function2));
    }

    @Override
    public StreamSource get() {
        return provide(this.module, this.observableProvider.get(), this.dependenciesProvider.get(), this.functionProvider.get());
    }
}
