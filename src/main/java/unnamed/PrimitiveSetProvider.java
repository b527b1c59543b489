/*
 * Each get returns a new RegistryBuilder with one registration. It maps PrimitiveWrapper and
 * KeyEntry to a function that calls wrap on the primitive with the key.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveSetProvider implements ThrowingSupplier {

    @Override
    public final Object get() throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder();

        // The cast assumes the first argument is a PrimitiveWrapper.
        PrimitiveFunction wrapper = (primitive, key) -> ((PrimitiveWrapper) primitive).wrap(key);

        builder.register(
                new PrimitiveRegistration(PrimitiveWrapper.class, KeyEntry.class, wrapper));

        return builder;
    }
}
