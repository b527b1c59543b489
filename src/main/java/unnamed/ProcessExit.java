/*
 * Ends the whole JVM with status 0; code after the call never runs.
 */
package unnamed;

public abstract class ProcessExit {
   public static final void exitApp() {
      Runtime.getRuntime().exit(0);
   }
}
