/*
 * Lock whose lock and unlock do nothing, shared as one INSTANCE.
 */
package unnamed;

public final class NoOpLock implements LockApi {

    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
