/*
 * Each create call fetches a SettingsHolder and a ClientHolder from the two providers and wraps
 * them in a new ConfiguredClient.
 */
package unnamed;

public final class ComboProvider implements KeySetProvider {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;

    public ComboProvider(Provider2 first, Provider2 second) {
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public final ConfiguredClient create() {
        // The casts fix the concrete types: a Provider2 of another class makes create throw
        // ClassCastException.
        SettingsHolder t = ((CompositeSupplier) this.firstProvider).get();
        ClientHolder u = ((ClientProvider) this.secondProvider).get();
        return new ConfiguredClient(t, u);
    }
}
