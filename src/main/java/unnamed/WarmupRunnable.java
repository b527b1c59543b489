/*
 * Runnable that fetches the WarmupManager instance and runs its warm-up step.
 */
package unnamed;

public final class WarmupRunnable implements Runnable {
   @Override
   public final void run() {
      WarmupManager manager = WarmupManager.getInstance();
      WarmupManager.warmUp(manager);
   }
}
