/*
 * Member-less Callback7 implementation shared through one static instance.
 */
package unnamed;

public final class NoOpCallback implements Callback7 {
    public static final NoOpCallback instance = new NoOpCallback();
}
