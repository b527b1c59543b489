/*
 * Supplies the coordinator's default config, cast to ColorStore and passed through checkNotNull on
 * every get. The static create and provideValue let callers skip making an instance.
 */
package unnamed;

public final class ColorStoreFactory implements Factory2 {
    public final IdentityCoordinator delegate;

    public ColorStoreFactory(IdentityCoordinator identityCoordinator) {
        this.delegate = identityCoordinator;
    }

    public static ColorStoreFactory create(IdentityCoordinator identityCoordinator) {
        return new ColorStoreFactory(identityCoordinator);
    }

    public static ColorStore provideValue(IdentityCoordinator identityCoordinator) {
        return (ColorStore) Preconditions3.checkNotNull(identityCoordinator.defaultConfig());
    }

    @Override
    public ColorStore get() {
        return provideValue(this.delegate);
    }
}
