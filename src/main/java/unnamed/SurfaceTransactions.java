/*
 * Creates a new, empty SurfaceControl.Transaction on each call.
 */
package unnamed;

import android.view.SurfaceControl;

public abstract class SurfaceTransactions {
  public static SurfaceControl.Transaction newTransaction() {
    return new SurfaceControl.Transaction();
  }
}
