/*
 * Looks up type adapters by class and reports key, value and registered types.
 */
package unnamed;

import java.util.Set;

public interface TypeRegistry {
    TypeAdapter getAdapter(Class cls);

    TypeAdapter getDefaultAdapter();

    Class getKeyType();

    Class getValueType();

    Set getRegisteredTypes();
}
