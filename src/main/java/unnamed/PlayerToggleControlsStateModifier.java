/*
 * State reducer that sets whether player controls are shown and keeps every other player field as
 * it was; equality and hashing depend only on that flag.
 */
package unnamed;

public final class PlayerToggleControlsStateModifier implements SeekAction {
   public final boolean willShowControls;

   public PlayerToggleControlsStateModifier(boolean willShowControls) {
      super();
      this.willShowControls = willShowControls;
   }

   @Override
   public PlayerViewState reduce(PlayerViewState state) {
      state.getClass();
      PlayerState p = state.getPlayer();
      // Every other argument is read back from the current player state, so only the controls flag
      // changes. Example: with controls hidden and playback paused, a modifier built with true
      // gives a state whose controls are shown and which is still paused.
      return state.update(this.willShowControls, p.getPlaybackState(), p.getPlaybackSpeed(), p.getQuality(), p.getAd(), p.getLayoutMode(), p.getInFullscreen(), p.getMuted(), p.getAutoplay(), p.getSourceId());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayerToggleControlsStateModifier)) {
         return false;
      } else {
         PlayerToggleControlsStateModifier modifier = (PlayerToggleControlsStateModifier)other;
         // Modifiers with the same flag are equal and hash the same, so two modifiers built with
         // true are interchangeable.
         return this.willShowControls == modifier.willShowControls;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.willShowControls);
   }

   @Override
   public String toString() {
      return "PlayerToggleControlsStateModifier(willShowControls=" + this.willShowControls + ")";
   }
}
