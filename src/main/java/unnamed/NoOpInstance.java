/*
 * Holds one shared Factory instance of this class in INSTANCE.
 */
package unnamed;

public final class NoOpInstance implements Factory {
    public static final Factory INSTANCE = new NoOpInstance();
}
