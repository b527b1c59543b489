/*
 * Dagger-style factory that asks the player module for its player instance on each get and rejects
 * a null result.
 */
package unnamed;

public final class PlayerInstanceProvider implements Factory2 {
  public final PlayerModule module;

  public PlayerInstanceProvider(PlayerModule module) {
    this.module = module;
  }

  public static PlayerInstanceProvider create(PlayerModule module) {
    return new PlayerInstanceProvider(module);
  }

  /**
   * checkNotNull makes a null player from the module fail here.
   */
  public static PlayerInstance providePlayer(PlayerModule module) {
      PlayerInstance player = module.player();
      return (PlayerInstance) Preconditions3.checkNotNull(player);
  }

  @Override
  public PlayerInstance get() {
    return providePlayer(module);
  }
}
