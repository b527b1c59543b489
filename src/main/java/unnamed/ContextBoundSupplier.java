/*
 * Each get() pairs the value from firstProvider with the shared CallbackRegistries.DEFAULT
 * registry in a new ListenerExecutorPair.
 */
package unnamed;

public final class ContextBoundSupplier implements KeySetProvider {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public ContextBoundSupplier(Provider2 firstProvider,
                               Provider2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        ContextValue contextValue = (ContextValue) firstProvider.get();
        CallbackRegistry defaultListener = CallbackRegistries.DEFAULT;
        // The registry passes ProviderChecks.checkNotNull before it is paired.
        ProviderChecks.checkNotNull(defaultListener);
        return new ListenerExecutorPair(contextValue, defaultListener);
    }
}
