package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>A container object which may or may not contain a non-null reference.</p>
 *
 * @param <E> the type of the contained object
 * @see java.util.Optional
 */
public abstract class SerializableOptional<E> implements Serializable {
	public abstract E orElse(E other);

	/**
	 * Returns an empty optional.
	 *
	 * @param <E> the object type
	 * @return an empty option
	 */
	@NotNull
	public static <E> SerializableOptional<E> empty() {
		// Every empty optional is the one AbsentOptional instance, whatever the type parameter.
		return (SerializableOptional<E>) AbsentOptional.INSTANCE;
	}

	/**
	 * Returns an optional which is present if {@code nullable} is non-null.
	 *
	 * @param nullable a nullable object
	 * @param <T>      the object type
	 * @return an optional containing an object of type {@code <T>}.
	 */
	@NotNull
	public static <T> SerializableOptional<T> ofNullable(@Nullable final T nullable) {
		// Null gives the shared empty instance. Anything else is wrapped in a new PresentOptional.
		return nullable == null ? empty() :
				new PresentOptional<>(nullable);
	}
}
