/*
 * When run, passes its owner to CyclicOwner.advance; it holds no other state.
 */
package unnamed;

public final class CyclicRunnable implements Runnable {
    public final CyclicOwner owner;

    public CyclicRunnable(CyclicOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CyclicOwner.advance(owner);
    }
}
