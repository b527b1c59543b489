/*
 * Callback with a single method that receives a CallbackResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
