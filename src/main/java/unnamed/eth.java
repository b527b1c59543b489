/*
 * Abstract holder of a time in milliseconds, a ukn and a jx9; a builds an s22 from them.
 */
package unnamed;

public abstract class eth {
    public abstract long c();

    public abstract ukn d();

    public abstract jx9 b();

    public static eth a(long timeMillis, ukn type, jx9 source) {
        return new s22(timeMillis, type, source);
    }
}
