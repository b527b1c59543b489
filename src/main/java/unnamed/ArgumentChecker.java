/*
 * Never returns normally: it always throws an IllegalArgumentException whose message is
 * String.format of format and args.
 */
package unnamed;

public final class ArgumentChecker {
   public static void throwFormatted(String format, Object[] args) {
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }
}
