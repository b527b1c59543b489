/*
 * One-time initializer that decides whether the shield is enabled and creates the shared client
 * when the flag allows it. It checks owner.enabled both outside and inside the init lock, so only
 * one run does the work, and then it opens the lock.
 */
package unnamed;

public final class ShieldInitTask implements Runnable {
   public final ShieldState owner;

   public ShieldInitTask(ShieldState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if (this.owner.enabled == null) {
         synchronized (ShieldState.getInitLock()) {
            if (this.owner.enabled != null) {
               return;
            }

            boolean enabled = false;
            boolean flagEnabled = false;
            try {
               // If the flag cannot be read yet, it throws IllegalStateException and flagEnabled
               // stays false.
               flagEnabled = (Boolean)FeatureFlags.shieldFlag.getValue();
            } catch (IllegalStateException e) {
               // flag not available yet; treated as disabled
            }

            if (flagEnabled) {
               try {
                  ShieldState.shieldClient = ShieldFactory.create(ShieldState.getConfig(this.owner).SourceObservable, "ADSHIELD", null);
                  // enabled becomes true only after creation succeeds; any Throwable keeps it
                  // false.
                  enabled = flagEnabled;
               } catch (Throwable e) {
                  // creation failed; stays disabled
               }
            } else {
               enabled = flagEnabled;
            }

            this.owner.enabled = enabled;
            // The lock is opened only after enabled has been written to the owner.
            ShieldState.getInitLock().open();
         }
      }
   }
}
