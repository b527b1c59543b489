/*
 * A stateless Callback7 with one shared INSTANCE created when the class loads.
 */
package unnamed;

public final class NoOpCallback5 implements Callback7 {

    public static final NoOpCallback5 INSTANCE;

    static {
        NoOpCallback5 obj = new NoOpCallback5();
        INSTANCE = obj;
    }
}
