/*
 * Value key that pairs a Class with a ByteHolder identifier. Equality and hashing both use exactly
 * these two fields, so the key works in hash maps; the AccessTag constructor argument is not
 * stored.
 */
package unnamed;

import java.util.Arrays;

public final class ClassIdentifierKey {
    public final ByteHolder identifier;

    public final Class type;

    public ClassIdentifierKey(Class cls, ByteHolder byteHolder, AccessTag tag) {
        this.type = cls;
        this.identifier = byteHolder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassIdentifierKey)) {
            return false;
        }
        // The loop runs once over the already type-checked argument, and both the class and the
        // identifier must be equal.
        for (Object obj2 : new Object[]{obj}) {
            ClassIdentifierKey objectIdKey = (ClassIdentifierKey) obj2;
            if (objectIdKey.type.equals(this.type)) {
                if (objectIdKey.identifier.equals(this.identifier)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.identifier});
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + ", object identifier: " + this.identifier;
    }
}
