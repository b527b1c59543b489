/*
 * Each get returns the clock source from DefaultClockSource.create after Dagger's not-null check
 * for values a provider returns.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LazyValueSupplier implements KeySetProvider {

    public final ClockSourceModule module;

    public LazyValueSupplier(ClockSourceModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ClockSource2 clock = DefaultClockSource.create();
        Preconditions.checkNotNullFromProvides(clock);
        return clock;
    }
}
