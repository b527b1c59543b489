package unnamed;

import io.reactivex.Observable;

/**
 * Source of an observable stream.
 */
public interface Streamable {
	/**
	 * Default implementation is a no-op.
	 */
	default void release() {
	}

	/**
	 * Implementations must supply the stream. Overriding release is optional.
	 */
	Observable stream();
}
