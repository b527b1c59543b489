package unnamed;

import java.security.GeneralSecurityException;

/**
 * A set of utility functions to deduplicate throw statements.
 */
public final class SecurityErrors {

    /**
     * Throws a GeneralSecurityException whose message is the given text followed by the value
     */
    public static void throwSecurity(String message, int value) throws GeneralSecurityException{
        // Message and value are joined with no separator, so "bad length " and 12 give "bad length
        // 12". This method never returns normally.
        throw new GeneralSecurityException(new StringBuilder(message).append(value).toString());
    }

}
