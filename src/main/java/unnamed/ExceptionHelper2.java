/*
 * Always throws a GeneralSecurityException whose message is begin, then the keyset's text, then
 * end, joined without separators.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ExceptionHelper2 {
    public static void throwWithMessage(Object keyset, String begin, Object end) throws GeneralSecurityException {
        String keyTypeString = keyset.toString();
        String message = new StringBuilder(begin).append(keyTypeString).append(end).toString();
        throw new GeneralSecurityException(message);
    }
}
