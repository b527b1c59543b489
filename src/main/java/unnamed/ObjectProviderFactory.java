/*
 * Shared factory, obtained through a holder class, whose provide returns a new AdEventRelay on
 * each call.
 */
package unnamed;

public final class ObjectProviderFactory implements KeySetProvider {
    public static ObjectProviderFactory getInstance() {
        return ObjectProviderFactoryHolder.instance();
    }

    @Override
    public final Object provide() {
        return new AdEventRelay();
    }
}
