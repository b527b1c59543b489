/*
 * Holds a CacheOwner and a payload so that CacheOwner.process can be run on them later, such as
 * from an executor or handler.
 */
package unnamed;

public final class CacheOwnerRunnable implements Runnable {
    public final CacheOwner target;
    public final RequestPayload argument;

    public CacheOwnerRunnable(MessageRouter messageRouter, CacheOwner target, RequestPayload argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        CacheOwner.process(this.target, this.argument);
    }
}
