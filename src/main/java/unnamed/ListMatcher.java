/*
 * A predicate contract that matches a list alone, or a list against a map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ListMatcher {
    boolean matchesList(List list);

    boolean matchesMap(Map map, List list);
}
