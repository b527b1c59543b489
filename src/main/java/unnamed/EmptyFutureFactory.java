package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import org.jetbrains.annotations.NotNull;

/**
 * Returns a future that is already completed with {@code null}.
 */
public final class EmptyFutureFactory implements FutureProcessor {
    /**
     * The input must be an EmptyInput, otherwise the cast throws ClassCastException.
     */
    @Override
    @NotNull
    public final ListenableFuture prepare(Object from) {
        EmptyInput input = (EmptyInput) from;
        return FutureUtils.immediateFuture(null);
    }
}
