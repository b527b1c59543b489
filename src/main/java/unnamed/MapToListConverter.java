/*
 * A contract for turning a map's entries into a list.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface MapToListConverter {

    List toList(Map mapEntries);
}
