/*
 * Single-method callback interface taking one CallbackResult through onResult.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(CallbackResult result);
}
