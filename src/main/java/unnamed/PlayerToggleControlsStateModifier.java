package unnamed;

public final class PlayerToggleControlsStateModifier implements SeekAction {
   public final boolean willShowControls;

   public PlayerToggleControlsStateModifier(boolean willShowControls) {
      super();
      this.willShowControls = willShowControls;
   }

   @Override
   public PlayerViewState modify(PlayerViewState state) {
      state.getClass();
      return PlayerViewState.copyPlayer$default(state, this.willShowControls, null, 0.0F, 0, null, null, false, false, false, null, 1022, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayerToggleControlsStateModifier)) {
         return false;
      } else {
         PlayerToggleControlsStateModifier modifier = (PlayerToggleControlsStateModifier)other;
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
