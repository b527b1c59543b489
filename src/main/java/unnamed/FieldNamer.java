/*
 * Maps a reflected field to a name; by default it has no alternate names.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public interface FieldNamer {
   String translateName(Field field);

   default List alternateNames(Field field) {
      return Collections.EMPTY_LIST;
   }
}
