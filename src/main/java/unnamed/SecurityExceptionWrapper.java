/*
 * Throws a GeneralSecurityException with the given message and cause from a method that declares
 * no checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityExceptionWrapper {
    public static void throwSecurityException(String message, Throwable cause) {
        GeneralSecurityException exception = new GeneralSecurityException(message, cause);
        // Writing throw before the call tells the compiler this path never returns normally.
        throw sneakyRethrow(exception);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable e) throws T {
        throw (T) e;
    }
}
