/*
 * Static aliases over Dagger's internal Preconditions: several names here reach one target, and
 * each check returns its argument unchanged when it is not null.
 */
package unnamed;

import dagger.internal.Preconditions;

/** Dagger's {@link Preconditions} under the names the tree's generated code calls. */
public final class Preconditions3 {
    /**
     * Private, so the class only holds static methods.
     */
    private Preconditions3() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /**
     * Another name for checkNotNullFromProvides, as are checkNotNull2 and nonNull.
     */
    public static <T> T checkProvided(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T checkNotNull2(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    public static <T> T nonNull(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /**
     * Unlike the aliases around it, this one reaches checkNotNullFromComponent, the check on a
     * value a component method returned.
     */
    public static <T> T requireProvided(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    /**
     * Dagger throws IllegalStateException naming the class when requirement is null; requireSet
     * does the same.
     */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> void requireSet(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
