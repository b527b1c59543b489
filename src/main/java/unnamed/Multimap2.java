/*
 * Interface for a multimap-like container with size, clearing, value and map views, and an
 * equivalence test.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface Multimap2 {

    int size();

    void clear();

    boolean equivalent(Object first, Object second);

    Collection values();

    Map asMap();

}
