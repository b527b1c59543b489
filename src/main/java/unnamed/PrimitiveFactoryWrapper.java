/*
 * Adapts a TypedSerializer and a KeyManagerHandle to TypeRegistry. The registered types come from
 * the serializer, and each adapter is a new PrimitiveKeyManager for either a requested primitive
 * class or the default one.
 */
package unnamed;

import java.util.Set;

// Wraps a primitive source together with a key manager.
public final class PrimitiveFactoryWrapper implements TypeRegistry {
    public final TypedSerializer primitive;
    public final KeyManagerHandle keyManager;

    public PrimitiveFactoryWrapper(TypedSerializer primitive, KeyManagerHandle keyManager) {
        this.primitive = primitive;
        this.keyManager = keyManager;
    }

    @Override
    public final Class getKeyType() {
        // Returns the runtime classes of the two wrapped objects.
        return primitive.getClass();
    }

    @Override
    public final Class getValueType() {
        return keyManager.getClass();
    }

    @Override
    public final Set getRegisteredTypes() {
        return primitive.getSupportedPrimitives();
    }

    @Override
    public final KeyManagerView getAdapter(Class cls) {
        // An IllegalArgumentException from the constructor is handed to
        // Logger4.throwSecurityException with a fixed message; null is returned only if that call
        // returns.
        try {
            return new PrimitiveKeyManager(primitive, keyManager, cls);
        } catch (IllegalArgumentException e) {
            Logger4.throwSecurityException("Primitive type not supported", e);
            return null;
        }
    }

    @Override
    public final KeyManagerView getDefaultAdapter() {
        return new PrimitiveKeyManager(primitive, keyManager, primitive.getDefaultPrimitiveClass());
    }
}
