/*
 * Runnable that only writes a fixed debug log message when run.
 */
package unnamed;

public final class PingTask implements Runnable {
   
   @Override
   public final void run() {
      DebugLogs.debugLog("Pinged SB successfully.");
   }
}
