/*
 * Pairs a key class with the primitive class built from it and leaves the conversion to subclasses
 * through toPrimitive. The create factory returns a KeyTypeImpl that wraps a KeyManagerFactory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyTypeEntry {
    public final Class keyClass;
    public final Class primitiveClass;

    public KeyTypeEntry(Class keyClass, Class primitiveClass, AbstractMarker15 marker) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    /**
     * This method can throw GeneralSecurityException, so callers must handle a failed conversion.
     */
    public abstract Object toPrimitive(PrimitiveInput input) throws GeneralSecurityException;

    public static KeyTypeEntry create(KeyManagerFactory keyManagerFactory, Class keyClass, Class primitiveClass) {
        return new KeyTypeImpl(keyClass, primitiveClass, keyManagerFactory);
    }

    public final Class getKeyClass() {
        return this.keyClass;
    }

    public final Class getPrimitiveClass() {
        return this.primitiveClass;
    }
}
