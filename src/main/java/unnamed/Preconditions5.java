/*
 * Always throws IllegalArgumentException whose message is prefix, then String.valueOf(value), then
 * detail, then suffix; a null value appears as "null".
 */
package unnamed;

public final class Preconditions5 {
  public static void failWithMessage(Object value, String prefix, Object detail, Object suffix) {
    String valueString = String.valueOf(value);
    String message = new StringBuilder(prefix).append((Object) valueString).append(detail).append(suffix).toString();
    throw new IllegalArgumentException(message);
  }
}
