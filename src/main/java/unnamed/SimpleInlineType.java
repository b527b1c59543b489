/*
 * Wraps a SimpleKotlinType so that it always reports itself non-nullable; replacing the delegate
 * yields a new wrapper with the same behaviour.
 */
package unnamed;

public final class SimpleInlineType extends DelegatingType {
    public SimpleInlineType(SimpleKotlinType delegate) {
        super(delegate);
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public SimpleInlineType replaceDelegate(SimpleKotlinType newDelegate) {
        return new SimpleInlineType(newDelegate);
    }
}
