/*
 * Pairs a primary PausableTimer with a fallback source, which may be null. createSource builds a
 * listener and executor pair on the default scheduler.
 */
package unnamed;

public final class SourcePair {
    public final FallbackSource fallback;
    public final PausableTimer primary;

    public SourcePair(PausableTimer cache, FallbackSource fallbackSource) {
        this.primary = cache;
        this.fallback = fallbackSource;
    }

    public final PausableTimer getPrimary() {
        return this.primary;
    }

    public final FallbackSource getFallback() {
        return this.fallback;
    }

    public final ListenerExecutorPair createSource() {
        FallbackSource fallbackSource = this.fallback;
        // When there is no fallback, a NoOpListener3 bound to this pair is used instead, so the
        // returned pair never holds a null listener.
        if (fallbackSource != null) {
            return new ListenerExecutorPair(fallbackSource, DefaultScheduler2.DEFAULT);
        }
        return new ListenerExecutorPair(new NoOpListener3(this), DefaultScheduler2.DEFAULT);
    }
}
