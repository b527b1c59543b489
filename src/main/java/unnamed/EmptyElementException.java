/*
 * NoSuchElementException subtype that carries a message and adds no fields.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class EmptyElementException extends NoSuchElementException {

	public EmptyElementException(String msg) {
		super(msg);
	}

}
