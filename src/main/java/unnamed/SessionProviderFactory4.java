/*
 * Factory that passes the PlayerState3 from its provider through the module's identity method. The
 * result goes through checkNotNullFromProvides before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionProviderFactory4 implements Factory2 {
    public final PlayerEventMapper module;
    public final Provider<PlayerState3> provider;

    public SessionProviderFactory4(PlayerEventMapper module, Provider<PlayerState3> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionProviderFactory4 create(PlayerEventMapper module, Provider<PlayerState3> provider) {
        return new SessionProviderFactory4(module, provider);
    }

    /**
     * The module field is typed PlayerEventMapper, and identity there decides what comes back.
     * This method only routes the result through the non-null check, and get() uses the same path.
     */
    public static PlayerState3 provideSession(PlayerEventMapper instance, PlayerState3 playerState3) {
        return Preconditions3.checkNotNullFromProvides(instance.identity(playerState3));
    }

    @Override
    public PlayerState3 get() {
        return provideSession(this.module, this.provider.get());
    }
}
