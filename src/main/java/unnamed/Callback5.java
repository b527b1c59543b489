/*
 * Callback with a single completion method that takes no argument and returns no result.
 */
package unnamed;

public interface Callback5 {
    void onComplete();
}
