/*
 * Callback contract that receives a position index and the value found there.
 */
package unnamed;

public interface IndexedConsumer {
    void accept(int index, Object value);
}
