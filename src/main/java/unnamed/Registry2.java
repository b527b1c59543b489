/*
 * Declares eight operations on map and entry objects passed as Object, leaving their types to
 * implementations.
 */
package unnamed;

import java.util.Map;

public interface Registry2 {
    boolean contains(Object map);

    Map asMap(Object map);

    Object put(Object target, Object source);

    Map toMap(Object map);

    MapEntrySpec.Metadata getEntry(Object entry);

    Object get(Object map);

    Object getValue(Object map);

    int indexOf(int number, Object map, Object entry);
}
