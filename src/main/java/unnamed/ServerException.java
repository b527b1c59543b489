/*
 * Coded exception for server errors; the one-argument constructor fixes the code at 2000 with no
 * cause, while the other passes message, cause and code through unchanged.
 */
package unnamed;

public final class ServerException extends CodedException {
   public ServerException(String message) {
      super(message, null, 2000);
   }

   public ServerException(String message, Throwable cause, int code) {
      super(message, cause, code);
   }
}
