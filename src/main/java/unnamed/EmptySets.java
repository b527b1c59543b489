/*
 * Builds a set from a new HashSetBuilder with no elements added.
 */
package unnamed;

import java.util.Set;

public abstract class EmptySets {
    public static final Set createEmptySet() {
        HashSetBuilder hashSetBuilder = new HashSetBuilder();
        return SetBuilders.build(hashSetBuilder);
    }
}
