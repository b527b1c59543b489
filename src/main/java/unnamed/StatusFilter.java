/*
 * Predicate over an int value that returns true when the value matches.
 */
package unnamed;

public interface StatusFilter {
    boolean matches(int i);
}
