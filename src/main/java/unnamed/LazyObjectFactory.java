/*
 * Provider whose create returns a new LazyObject on every call; the shared provider instance comes
 * from LazyObjectFactoryHolder.
 */
package unnamed;

final public class LazyObjectFactory implements KeySetProvider {

    public static LazyObjectFactory getInstance() {
        return LazyObjectFactoryHolder.getInstance();
    }

    @Override
    public final Object create() {
        return new LazyObject();
    }

}
