/*
 * Pairs a Kotlin class with a registry factory and an ordering value.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface RegisteredFactory {
    KClass type();

    FactoryRegistry.Factory factory();

    int getOrder();

}
