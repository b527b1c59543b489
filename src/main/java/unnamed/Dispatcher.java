/*
 * A payload writer that stores its fixed item list as the builder's details.
 */
package unnamed;

public final class Dispatcher
implements PayloadWriter {

	public final ItemList target;

	public Dispatcher(ItemList target) {
		this.target = target;
	}

	@Override
	public final void write(PayloadBuilder builder) {
		builder.setDetails(this.target);
	}
}
