/*
 * An abstract pairing of a key format and a primitive class, with createKey left to subclasses.
 * create returns the concrete CreatedPrimitiveEntry, which carries the given KeyDeriver.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveEntry {
    public final RequestKey keyFormat;
    public final Class primitiveClass;

    public PrimitiveEntry(RequestKey keyFormat, Class primitiveClass, PrimitiveEntryMarker marker) {
        this.keyFormat = keyFormat;
        this.primitiveClass = primitiveClass;
    }

    public static PrimitiveEntry create(KeyDeriver keyCreator, RequestKey keyFormat, Class primitiveClass) {
        // The key creator goes to the subclass; this base class stores only the format and the
        // class.
        return new CreatedPrimitiveEntry(keyFormat, primitiveClass, keyCreator);
    }

    public final RequestKey getKeyFormat() {
        return this.keyFormat;
    }

    public final Class getPrimitiveClass() {
        return this.primitiveClass;
    }

    /**
     * Subclasses may throw GeneralSecurityException when no key can be made.
     */
    public abstract Condition2 createKey(Primitive keyFormat) throws GeneralSecurityException;

}
