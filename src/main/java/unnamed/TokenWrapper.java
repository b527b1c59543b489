package unnamed;

/**
 * Holds a single token string.
 */
public final class TokenWrapper extends TokenSource.Entry {

    public final String token;

    public TokenWrapper(String token) {
        this.token = token;
    }

    /**
     * Returns the token.
     */
    public final String getToken() {
        return token;
    }
}
