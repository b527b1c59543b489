package unnamed;

public final class ExceptionHelper
{
	/** Appends both values to the builder and throws an IllegalArgumentException with the result */
	public static void throwIllegalArgument(StringBuilder sb, Object expected, Object actual)
	{
		// Nothing is inserted between the values, so the builder must already hold any separating
		// text.
		sb.append(expected);
		sb.append(actual);
		String message = sb.toString();
		throw new IllegalArgumentException(message);
	}
}
