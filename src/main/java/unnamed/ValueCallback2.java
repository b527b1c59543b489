/*
 * Callback that receives one untyped value per accept call.
 */
package unnamed;

public interface ValueCallback2 {
  void accept(Object value);
}
