/*
 * Updates a reference-counted resource's remaining count and its seen-exception set while holding
 * that resource's lock. Callers that lock the same resource therefore cannot interleave a read
 * with a write.
 */
package unnamed;

import java.util.Set;

public final class RefCountReleaser extends RefCountBase {

    public RefCountReleaser(AbstractHolder abstractHolder) {
        super(null);
    }

    @Override // unnamed.RefCountBase
    public final int decrementAndGetRemaining(RefCountedResource refCountedResource) {
        synchronized (refCountedResource) {
            // Read, decrement and store all happen under one lock, so a count of 1 becomes 0 and 0
            // is returned.
            int remaining = RefCountedResource.getRemaining(refCountedResource) - 1;
            RefCountedResource.setRemaining(refCountedResource, remaining);
            return remaining;
        }
    }

    @Override // unnamed.RefCountBase
    public final void compareAndSetSeen(RefCountedResource refCountedResource, Set expected, Set update) {
        synchronized (refCountedResource) {
            // Only the first update is kept; once the set is non-null, later calls leave it as it
            // is.
            if (RefCountedResource.getSeenExceptions(refCountedResource) == null) {
                RefCountedResource.setSeenExceptions(refCountedResource, update);
            }
        }
    }
}
