/*
 * Holds one shared instance of itself, exposed as a Factory.
 */
package unnamed;

public final class DefaultInstanceHolder3 implements Factory {
    public static final Factory INSTANCE = new DefaultInstanceHolder3();
}
