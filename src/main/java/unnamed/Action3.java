/*
 * Declares a no-argument, no-result callback that implementers run through invoke.
 */
package unnamed;

public interface Action3 {
    void invoke();
}
