/*
 * Extends ContentPlugin with one accessor that returns the type's upper bounds as a raw
 * collection.
 */
package unnamed;

import java.util.Collection;

public interface BoundedType extends ContentPlugin {

    Collection getUpperBounds();
}
