/*
 * Base for entries that pair a key class with the primitive class built from it. Subclasses supply
 * createPrimitive, and create returns a PrimitiveFactoryEntry that wraps a PrimitiveFactory3
 * together with the two classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyFactoryEntry {
    public final Class keyClass;
    public final Class primitiveClass;

    public KeyFactoryEntry(Class keyClass, Class primitiveClass, KeyFactoryToken token) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    public static KeyFactoryEntry create(PrimitiveFactory3 primitiveFactory, final Class clazz, final Class clazz2) {
        return new PrimitiveFactoryEntry(clazz, clazz2, primitiveFactory);
    }

    /**
     * Subclasses build the primitive here and report failure through the declared checked
     * exception.
     */
    public abstract Primitive createPrimitive(Condition2 condition) throws GeneralSecurityException;

    public final Class getKeyClass() {
        return this.keyClass;
    }

    public final Class getPrimitiveClass() {
        return this.primitiveClass;
    }
}
