/*
 * Throws an IllegalStateException whose message is the text followed directly by both values, with
 * no separators between them.
 */
package unnamed;

public final class ErrorThrower {
   public static void fail(String text, Object number, Object number2) {
      String message = new StringBuilder(text).append(number).append(number2).toString();
      throw new IllegalStateException(message.toString());
   }
}
