/*
 * Builds a message from text, a value and a character code, then throws IllegalArgumentException.
 */
package unnamed;

public final class ErrorUtils {
  public static void throwWithContext(String message, Object value, int format) {
    StringBuilder builder = new StringBuilder(message);
    builder.append(value);
    // The int is cast to a char, so throwWithContext("bad ", 7, 41) throws "bad 7)".
    builder.append((char) format);
    throw new IllegalArgumentException(builder.toString());
  }
}
