/*
 * Abstract type whose subclasses supply a Guava ListenableFuture through getFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureSupplier {
    public abstract ListenableFuture getFuture();
}
