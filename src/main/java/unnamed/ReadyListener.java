/*
 * Callback contract with one method, called when something becomes ready.
 */
package unnamed;

public interface ReadyListener {
    void onReady();
}
