/*
 * Supplies a PlayerComponent on each get call through the static provide. provide asks
 * PlayerModule3 for the component and casts the result after it passes through
 * checkNotNullFromProvides.
 */
package unnamed;

public final class ProviderFactoryC implements Factory2 {
    public final PlayerModule3 playerModule;

    public ProviderFactoryC(PlayerModule3 playerModule) {
        this.playerModule = playerModule;
    }

    public static ProviderFactoryC create(PlayerModule3 playerModule) {
        return new ProviderFactoryC(playerModule);
    }

    public static PlayerComponent provide(PlayerModule3 playerModule) {
        return (PlayerComponent) Preconditions3.checkNotNullFromProvides(
                playerModule.providePlayerComponent());
    }

    @Override
    public PlayerComponent get() {
        return provide(playerModule);
    }
}
