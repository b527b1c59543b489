/*
 * Matches when the argument, cast to String, is not null.
 */
package unnamed;

public final class NonNullStringPredicate implements ObjectMatcher {
    @Override
    public final boolean matches(Object obj) {
        return ((String) obj) != null;
    }
}
