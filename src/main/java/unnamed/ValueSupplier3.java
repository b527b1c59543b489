/*
 * ValueProvider that calls the factory's create on every getValue and caches nothing.
 */
package unnamed;

public final class ValueSupplier3 implements ValueProvider {
	public final ValueFactory source;

	public ValueSupplier3(ValueFactory source) {
		this.source = source;
	}

	@Override
	public final Object getValue() {
		return source.create();
	}
}
