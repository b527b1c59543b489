/*
 * Read-only access to two long values, first and second.
 */
package unnamed;

public interface LongPair {
    long getFirst();

    long getSecond();
}
