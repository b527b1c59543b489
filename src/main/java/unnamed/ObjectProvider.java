/*
 * Factory that creates a new ProvidedObject on every get() call.
 */
package unnamed;

public final class ObjectProvider implements Factory2 {
    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
