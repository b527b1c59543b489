/*
 * Builds the two closed-caption player buttons, each pairing a circular icon skin with a click
 * handler and predicates over PlayerViewState. The on button uses the filled icon and shows only
 * when captions are both selected and enabled and the player is loaded. The off button uses the
 * outlined icon and shows when captions are unselected or disabled, again only once the player is
 * loaded. It also carries a second predicate that reports whether captions are enabled. Both skins
 * take their colors from ColorPalette2 and their sizes from the style.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;

public abstract class CaptionUtilsKt {
   public static final IconButtonPlayerControlSkinProvider createCaptionOnControl(PlayerButtonStyle style) {
      style.getClass();
      // The trailing null, 128, null follow Kotlin's default-argument convention: 128 is 1 shifted
      // left by 7, so the constructor uses its default for the eighth parameter.
      return new IconButtonPlayerControlSkinProvider("abc.closed.caption.on.control", DrawableResources2.icon_closed_captioning_filled_unified, Color.box_impl(ColorPalette2.INSTANCE.getIconColor()), style.getSize(), style.getIconSize(), ColorPalette2.INSTANCE.getBackgroundColor(), RoundedCornerShapeKt.getCircleShape(), null, 128, null);
   }

   public static final PlayerButtonSpec createCaptionOnButton(PlayerButtonStyle style) {
      style.getClass();
      // Mask 16 is 1 shifted left by 4 and marks the fifth argument as defaulted, so the on button
      // gets no second predicate.
      return new PlayerButtonSpec(StringIds5.closed_captioning_selected, createCaptionOnControl(style), CaptionsOnClick.INSTANCE, (playerViewState) -> {
         return isCaptionsOn((PlayerViewState) playerViewState);
      }, null, 16, null);
   }

   public static final IconButtonPlayerControlSkinProvider createCaptionOffControl(PlayerButtonStyle style) {
      style.getClass();
      return new IconButtonPlayerControlSkinProvider("abc.closed.caption.off.control", DrawableResources2.icon_closed_captioning_outlined_unified, Color.box_impl(ColorPalette2.INSTANCE.getIconColor()), style.getSize(), style.getIconSize(), ColorPalette2.INSTANCE.getBackgroundColor(), RoundedCornerShapeKt.getCircleShape(), null, 128, null);
   }

   public static final PlayerButtonSpec createCaptionOffButton(PlayerButtonStyle style) {
      style.getClass();
      return new PlayerButtonSpec(StringIds5.closed_captioning_not_selected, createCaptionOffControl(style), CaptionsOffClick.INSTANCE, (playerViewState) -> {
         return shouldShowCaptionsOff((PlayerViewState) playerViewState);
      }, (playerViewState) -> {
         return isClosedCaptionsEnabled((PlayerViewState) playerViewState);
      });
   }

   public static boolean shouldShowCaptionsOff(PlayerViewState state) {
      state.getClass();
      ClosedCaptionsControl control = ClosedCaptionsExtensions.getClosedCaptionsControl(state);
      // Example: selected true, enabled false and player loaded gives true; selected and enabled
      // both true gives false whether or not the player is loaded.
      return !control.isSelected() || !control.isEnabled() ? state.getPlayer().isLoaded() : false;
   }

   public static boolean isCaptionsOn(PlayerViewState state) {
      state.getClass();
      ClosedCaptionsControl control = ClosedCaptionsExtensions.getClosedCaptionsControl(state);
      // Exact complement of shouldShowCaptionsOff while the player is loaded; both give false
      // while it is not, so neither button shows then.
      return control.isSelected() && control.isEnabled() ? state.getPlayer().isLoaded() : false;
   }

   public static boolean isClosedCaptionsEnabled(PlayerViewState state) {
      state.getClass();
      ClosedCaptionsControl control = ClosedCaptionsExtensions.getClosedCaptionsControl(state);
      return control.isEnabled();
   }
}
