/*
 * Declares a pending value exposed both as a future and as a LocalStore result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class PendingResult {
    public abstract ListenableFuture getFuture();

    public abstract LocalStore getResult();
}
