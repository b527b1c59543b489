/*
 * create returns the holder's shared instance, and get builds a new ProvidedObject on every call.
 */
package unnamed;

public final class ProviderFactory12 implements KeySetProvider {

    public static ProviderFactory12 create() { return ProviderFactory12Holder.getInstance(); }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
