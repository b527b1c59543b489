/*
 * Provider whose get builds a new DataHolder on each call; create delegates to
 * FactoryHolder.instance.
 */
package unnamed;

public final class ObjectFactory2 implements KeySetProvider {
    public static ObjectFactory2 create() {
        return FactoryHolder.instance();
    }

    @Override
    public final Object get() {
        return new DataHolder();
    }
}
