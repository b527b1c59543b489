/*
 * Seek action that sets the show flag in a player view state's config through
 * ModifierUtils.update, leaving the other config values to PlayerViewConfig.copyWith. Instances
 * compare, hash and print by the flag alone, so two modifiers with the same flag are
 * interchangeable.
 */
package unnamed;

public final class ThumbnailEnabledModifier implements SeekAction {
   public final boolean show;

   public ThumbnailEnabledModifier(boolean show) {
      this.show = show;
   }

   public static PlayerViewConfig withShow(ThumbnailEnabledModifier modifier, PlayerViewConfig config) {
      config.getClass();
      // The config must be non-null, and copyWith receives the flag plus fixed trailing arguments.
      return PlayerViewConfig.copyWith(config, modifier.show, null, 2, null);
   }

   @Override
   public PlayerViewState apply(PlayerViewState state) {
      state.getClass();
      // The lambda captures this modifier, so the flag it applies is the one set at construction.
      return ModifierUtils.update(state, config -> withShow(this, (PlayerViewConfig)config));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThumbnailEnabledModifier)) {
         return false;
      } else {
         ThumbnailEnabledModifier modifier = (ThumbnailEnabledModifier)other;
         return this.show == modifier.show;
      }
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.show);
   }

   @Override
   public String toString() {
      return "ThumbnailEnabledModifier(show=" + this.show + ")";
   }
}
