package unnamed;

public final class ExceptionThrower {

    /**
     * Always throws. The message is s followed by n, e.g. "code " and 7 give "code 7".
     */
    public static void throwSecurity(final String s, int n, final Throwable t) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(n);
        throw new SecurityException(sb.toString(), t);
    }
}
