/*
 * Runnable that, when run, fetches the callback for its CacheOwner via CacheOwner.getCallback and
 * hands it the stored index.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
   public IndexedRunnable(MessageRouter router, CacheOwner owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final void run() {
      CacheOwner.getCallback(this.owner).onIndex(this.index);
   }

   public final CacheOwner owner;
   public final int index;
}
