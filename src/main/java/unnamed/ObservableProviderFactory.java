/*
 * Supplies the filter screen's ActionObservableMapper by asking FilterModule for it on each get
 * call. create and the static proxy method let callers use the factory without holding an
 * instance.
 */
package unnamed;

public final class ObservableProviderFactory implements Factory2<ActionObservableMapper> {
    public final FilterModule module;

    public ObservableProviderFactory(FilterModule filterModule) {
        this.module = filterModule;
    }

    public static ObservableProviderFactory create(FilterModule filterModule) {
        return new ObservableProviderFactory(filterModule);
    }

    public static ActionObservableMapper proxyProvideActionMapper(FilterModule filterModule) {
        // The module's result passes through checkProvided before it is returned.
        return Preconditions3.checkProvided(filterModule.provideActionMapper());
    }

    @Override
    public ActionObservableMapper get() {
        return proxyProvideActionMapper(this.module);
    }
}
