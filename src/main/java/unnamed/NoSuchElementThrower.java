/*
 * Throws a new NoSuchElementException on every call and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchElementThrower {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
