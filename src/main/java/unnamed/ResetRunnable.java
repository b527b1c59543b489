/*
 * When run, clears the callback stored in the given CallbackHolder by setting it to null.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
   public final CallbackHolder holder;

   public ResetRunnable(CallbackHolder holder, HeldCallback callback) {
      this.holder = holder;
   }

   @Override
   public final void run() {
      CallbackHolder.setCallback(this.holder, null);
   }
}
