/*
 * Value supplier whose getValue always throws IllegalStateException.
 */
package unnamed;

public final class ThrowingFactory implements ValueSupplier9 {
    @Override
    public final Object getValue() {
        throw new IllegalStateException();
    }
}
