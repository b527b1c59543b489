/*
 * Factory that hands out the ModuleSpec's client, checked with Preconditions3.requireNonNull.
 * get() asks the spec again on every call rather than caching the client.
 */
package unnamed;

public final class ClientFactory7 implements Factory2 {

    public static ClientFactory7 create(ModuleSpec source) {
        return new ClientFactory7(source);
    }

    @Override
    public ContentListener2 get() {
        return provideClient(this.source);
    }

    public final ModuleSpec source;

    public ClientFactory7(ModuleSpec source) {
        this.source = source;
    }

    public static ContentListener2 provideClient(ModuleSpec source) {
        return Preconditions3.requireNonNull(source.client());
    }
}
