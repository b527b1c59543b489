/*
 * Re-sets the current thread's interrupt flag for InterruptedException throwables.
 */
package unnamed;

public abstract class InterruptUtils {

	public static void restoreInterrupt(Throwable t) {
		if (t instanceof InterruptedException) {
			Thread.currentThread().interrupt();
		}
	}

}
