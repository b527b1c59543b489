package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under the name the streaming SDK's generated code calls. */
public final class InjectionChecks {
    private InjectionChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
