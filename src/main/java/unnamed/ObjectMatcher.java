/*
 * Declares one predicate that decides whether a given object matches.
 */
package unnamed;

public interface ObjectMatcher {
    boolean matches(Object o);
}
