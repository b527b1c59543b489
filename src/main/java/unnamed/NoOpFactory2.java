/*
 * Singleton implementation of Callback7, shared as INSTANCE, that declares nothing else.
 */
package unnamed;

public final class NoOpFactory2 implements Callback7 {
    public static final NoOpFactory2 INSTANCE = new NoOpFactory2();
}
