/*
 * Always throws a SecurityException whose message is str followed by obj's text, with th as its
 * cause; for example, "Denied: " and 5 give "Denied: 5".
 */
package unnamed;

public final class SecurityErrors2 {
    public static void throwSecurityException(String str, Object obj, Throwable th) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new SecurityException(message, th);
    }
}
