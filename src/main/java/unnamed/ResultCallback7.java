/*
 * Callback with separate success and failure notifications, neither of which carries data.
 */
package unnamed;

public interface ResultCallback7 {
    void onFailure();

    void onSuccess();
}
