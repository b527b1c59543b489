/*
 * Reflection view of a property: it exposes the getter as a function that links back to its
 * property, and reports const and lateinit status.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public interface PropertyReference extends KCallable {

    public interface Accessor extends Owner, KFunction {
    }

    Accessor getGetter();

    boolean isConst();

    boolean isLateinit();

    public interface Owner {
        PropertyReference getProperty();
    }
}
