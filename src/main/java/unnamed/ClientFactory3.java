/*
 * Factory that yields the OptionDiffCallback from a DiffCallbackModule; get() delegates to the
 * static provideClient, which passes the module's value through Preconditions3.checkNotNull before
 * casting it.
 */
package unnamed;

public final class ClientFactory3 implements Factory2 {
    public final DiffCallbackModule module;

    public ClientFactory3(DiffCallbackModule module) {
        this.module = module;
    }

    public static ClientFactory3 create(DiffCallbackModule module) {
        return new ClientFactory3(module);
    }

    public static OptionDiffCallback provideClient(DiffCallbackModule module) {
        return (OptionDiffCallback) Preconditions3.checkNotNull(module.diffCallback());
    }

    @Override
    public OptionDiffCallback get() {
        return provideClient(this.module);
    }
}
