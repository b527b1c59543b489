/*
 * Deserialization callback that turns a JsonTree into a value of the requested Type using a
 * DecodeContext.
 */
package unnamed;

import java.lang.reflect.Type;

public interface jgd {
    Object deserialize(JsonTree jsonTree, Type type, DecodeContext context);
}
