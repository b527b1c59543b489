/*
 * Wraps a Map so that equality, hashing and string form all delegate to it, making two instances
 * with equal maps equal.
 */
package unnamed;

import java.util.Map;

public final class ImmutableAttributes {

    /**
     * Built from a fresh AttributesBuilder with nothing added.
     */
    public static final ImmutableAttributes DEFAULT = new AttributesBuilder().build();

    public final Map map;

    public ImmutableAttributes(Map map, ConstructorMarker marker) {
        this.map = map;
    }

    /**
     * Returns the stored map itself, so changes made through it show in this instance.
     */
    public final Map asMap() {
        return this.map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ImmutableAttributes)) {
            return false;
        }
        return this.map.equals(((ImmutableAttributes) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
