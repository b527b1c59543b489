/*
 * Builds a pause button config and its player control once, in the static initializer, and exposes
 * both through getters. The control's visibility comes from isPlaying.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class PauseControlHolder {
   public static final IconButtonPlayerControlSkinProvider pauseControlConfig;
   public static final IconButtonPlayerControl pauseControlTransport;

   static {
      int iconRes = DrawableResourceIds.icon_pause_large;
      float expandedSize = PlayTransportControls.getExpandedSize();
      float compactSize = PlayTransportControls.getCompactSize();
      // The config must exist before the control below, which takes it as an argument.
      pauseControlConfig = new IconButtonPlayerControlSkinProvider("base.pause.transport.control", iconRes, null, expandedSize, compactSize, 0L, null, null, 228, null);
      int labelRes = StringResources14.pause;
      ControlEvent event = ControlEvent.DEFAULT;
      // The lambda casts its argument to PlayerViewState, so other state types throw
      // ClassCastException.
      Function1 visibility = state -> isPlaying((PlayerViewState) state);
      pauseControlTransport = new IconButtonPlayerControl(labelRes, pauseControlConfig, event, visibility, null, 16, null);
   }

   /**
    * True only when playback is PLAYING and play is requested: PLAYING without a request gives
    * false. A null state throws NullPointerException.
    */
   public static final boolean isPlaying(PlayerViewState state) {
      state.getClass();
      boolean result = false;
      if (state.getPlayer().getPlaybackState() == PlaybackState3.PLAYING) {
         if (state.getPlayer().isPlayRequested()) {
            result = true;
         }
      }
      return result;
   }

   public static final IconButtonPlayerControl getPauseControlTransport() {
      return pauseControlTransport;
   }

   public static final IconButtonPlayerControlSkinProvider getPauseControlConfig() {
      return pauseControlConfig;
   }
}
