/*
 * Releases a ReleasableResource at most once. Under a private lock, the first release() sets
 * released and queues a release task and a dispose task through runAsync; every later call only
 * logs and returns.
 */
package unnamed;

public final class LockReleaser extends AsyncTaskRunner {
   public final Object lock = new Object();
   public boolean released;
   public final ReleasableResource resource;

   public LockReleaser(ReleasableResource resource) {
      this.resource = resource;
   }

   public final void release() {
      AdsLog.logVerbose("release: Trying to acquire lock");
      synchronized (this.lock) {
         AdsLog.logVerbose("release: Lock acquired");
         if (this.released) {
            AdsLog.logVerbose("release: Lock already released");
            return;
         }
         this.released = true;
         runAsync(new ReleaseTask(this), new EmptyCallback());
         runAsync(new DisposeTask(this), new DisposeCallback(this));
      }

      AdsLog.logVerbose("release: Lock released");
   }

   /**
    * Static accessor for the resource held by a given releaser.
    */
   public static ReleasableResource getResource(LockReleaser releaser) {
      return releaser.resource;
   }
}
