/*
 * Interface that exposes three three-argument factory functions and an associated value.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface LayoutFactories {

    Function3 getPrimaryFactory();

    Function3 getSecondaryFactory();

    Function3 getTertiaryFactory();

    Object getValue();
}
