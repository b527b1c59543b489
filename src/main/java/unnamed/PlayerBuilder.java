/*
 * One-shot builder around a single PlayerImpl. The setters wrap the listener and event handler in
 * adapters and store them on the player. build() marks the player as built and wraps it in a
 * Player. Every method first passes !built to Assertions2.checkState, so any call made after
 * build() hands false to that check.
 */
package unnamed;

import android.content.Context;

public final class PlayerBuilder {
   public final PlayerImpl player;

   public PlayerBuilder(Context context, PlayerConfig config) {
      this.player = new PlayerImpl(context, config);
   }

   public final PlayerBuilder setListener(PlayerListener listener) {
      PlayerImpl player = this.player;
      Assertions2.checkState(player.built ^ true);
      listener.getClass();
      player.listener = new ListenerAdapter(listener);
      return this;
   }

   public final PlayerBuilder setEventHandler(PlayerEventHandler handler) {
      PlayerImpl player = this.player;
      Assertions2.checkState(player.built ^ true);
      handler.getClass();
      player.eventHandler = new EventHandlerAdapter(handler);
      return this;
   }

   public final Player build() {
      PlayerImpl player = this.player;
      Assertions2.checkState(player.built ^ true);
      player.built = true;
      return new Player(player);
   }
}
