/*
 * Registers a key wrapper and a key-type entry with KeyRegistry for ByteTransformer. register must
 * be called before the registry can use them, and it adds the wrapper before the entry. The entry
 * turns a KeyFormat into a key through KeyConverters.convert. createPrimitive wraps a
 * PrimitiveBundle in a WrappedTransformer.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerRegistrar implements KeyWrapper {
    public static final KeyManagerRegistrar INSTANCE = new KeyManagerRegistrar();
    public static final KeyTypeEntry REGISTRATION = KeyTypeEntry.create(format -> KeyConverters.convert((KeyFormat) format), KeyFormat.class, ByteTransformer.class);

    public static void register() throws GeneralSecurityException {
        KeyRegistry.getInstance().registerWrapper(KeyManagerRegistrar.INSTANCE);
        KeyRegistry.getInstance().registerEntry(KeyManagerRegistrar.REGISTRATION);
    }

    @Override
    public final Object createPrimitive(PrimitiveBundle bundle) {
        return new WrappedTransformer(bundle, null);
    }

    @Override
    public final Class getKeyType() {
        // The key type and the primitive type are the same class, ByteTransformer.
        return ByteTransformer.class;
    }

    @Override
    public final Class getPrimitiveType() {
        return ByteTransformer.class;
    }
}
