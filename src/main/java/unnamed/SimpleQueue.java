/*
 * Minimal queue contract; drainLoop treats a null poll as empty.
 */
package unnamed;

public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
