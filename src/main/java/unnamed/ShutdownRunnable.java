/*
 * Runs Flags2.disable with the owner's flagKey, read when run is called rather than when the
 * runnable is built.
 */
package unnamed;

public final class ShutdownRunnable implements Runnable {

    public final ModuleContext owner;

    public ShutdownRunnable(ModuleContext owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Flags2.disable(owner.flagKey);
    }
}
