/*
 * A contract for turning an object, given its declared type and a context, into a JsonTreeNode.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ObjectSerializer {
    JsonTreeNode serialize(Object src, Type typeOfSrc, SerializationContext context);
}
