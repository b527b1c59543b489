/*
 * Throws a SecurityException with the given message on every call.
 */
package unnamed;

public final class SecurityChecks {

  public static void throwSecurityException(String message) {
    throw new SecurityException(message);
  }
}
