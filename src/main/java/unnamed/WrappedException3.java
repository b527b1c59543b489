/*
 * Final AppException subclass that wraps the cause given to its constructor.
 */
package unnamed;

public final class WrappedException3 extends AppException {

	public WrappedException3(Throwable source) {
		super(source);
	}
}
