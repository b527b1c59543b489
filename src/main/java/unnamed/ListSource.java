/*
 * Contract for loading a list of items for a given ClassId2.
 */
package unnamed;

import java.util.List;

public interface ListSource {
    List load(ClassId2 classId);
}
