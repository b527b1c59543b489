/*
 * Callback contract with a single completion method that takes nothing and returns nothing.
 */
package unnamed;

public interface CompletionListener {
    public void onComplete();
}
