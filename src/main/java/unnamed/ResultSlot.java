/*
 * Declares five methods: an error getter, putValue taking an Observer sink and a value, an index
 * step from a previous index, and two boolean state checks.
 */
package unnamed;

public interface ResultSlot {
    Throwable getError();

    void putValue(Observer sink, Object value);

    int nextIndex(int prevIndex);

    boolean isReady();

    boolean isClosed();
}
