/*
 * Static helpers that never return normally. Each builds a message and throws one of three things:
 * a RuntimeException, a RuntimeFailure wrapping a cause, or a SecurityException whose message ends
 * with the given number.
 */
package unnamed;

public final class ExceptionThrower {
    public static void throwWithMessage(String prefix, Object value) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwWrapped(String message, Throwable throwable) {
        throw new RuntimeFailure(message, throwable);
    }

    public static void throwSecurity(final String s, int n, final Throwable t) {
        final StringBuilder sb = new StringBuilder(s);
        sb.append(n);
        throw new SecurityException(sb.toString(), t);
    }
}
