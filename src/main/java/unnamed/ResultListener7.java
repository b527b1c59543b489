/*
 * Declares a callback that receives one item config result.
 */
package unnamed;

public interface ResultListener7 {
    void onResult(ItemConfig item);
}
