/*
 * Single-method callback that receives one untyped value.
 */
package unnamed;

public interface ValueCallback {
    void call(Object value);
}
