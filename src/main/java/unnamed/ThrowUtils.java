/*
 * Throws UnsupportedOperation whose message is the format text followed directly by arg.
 */
package unnamed;

public final class ThrowUtils {

   public static void throwFormatted(String format, Object arg) {
      throw new UnsupportedOperation(new StringBuilder(format).append(arg).toString());
   }
}
