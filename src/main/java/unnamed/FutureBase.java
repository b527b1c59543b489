/*
 * Abstract type joining FutureBaseImpl with Guava's ListenableFuture; it adds no members.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureBase extends FutureBaseImpl
        implements ListenableFuture {}
