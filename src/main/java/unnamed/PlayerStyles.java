/*
 * Holds the player's visual defaults. Each control getter copies a base control with new icons,
 * sizes, colors or shapes. The skin getters wrap a base skin provider with SkinProviders.override
 * and a lambda that rewrites the skin through one of the static with helpers, so the change
 * applies whenever that provider produces a skin. createPlayerStyle combines shapes, two text
 * style sets and a frozen set into one theme configuration.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import java.util.Set;

public final class PlayerStyles {

    public final SeekBarControl getTextStyleProvider() {
        // The lambda casts the incoming skin to LearnMoreSkin before swapping in the accent color,
        // so a skin of another type fails the cast.
        return SkinProviders.override(LearnMoreSkinProvider.INSTANCE, null, skin -> withDefaultColor((LearnMoreSkin) skin), 1, null);
    }

    public final SeekBarControl getLabelStyleProvider() {
        return SkinProviders.override(LoadingControlPlugin.INSTANCE, null, skin -> withDefaultLabelStyle((LoadingControlSkin) skin), 1, null);
    }

    public final SeekBarControl getDurationStyleProvider() {
        return SkinProviders.override(MetadataSkinProvider.INSTANCE, null, skin -> withDefaultPadding((MetadataSkin) skin), 1, null);
    }

    public final SeekBarControl getPlayPauseIcon() {
        // Goes through the defaulting helper, so the pause control keeps its own icon while
        // gaining the circle styling.
        return withCircleShape$default(this, PauseControlHolder.getPauseControlConfig(), 0, 1, null);
    }

    public final SeekBarControl getPlayIcon() {
        // Unlike the pause icon, the play icon has its icon replaced with icon_play before the
        // circle styling is applied.
        return withCircleShape(PlayTransportControls.getControlConfig(), DrawableResourceIds2.icon_play);
    }

    public final SeekBarControl getSkipBackwardIcon() {
        // Copies the seek-back control with the skip-backward drawable and a 32 dp size value; the
        // forward variant below differs only in its control and drawable.
        return ControlConfig.copy$default(SeekTransportControls.getSeekBackControl(), null, DrawableResourceIds2.icon_skip_backward, null, 0.0f, Dp.constructor_impl((float) 32), 0L, null, null, 237, null);
    }

    public final SeekBarControl getSkipForwardIcon() {
        return ControlConfig.copy$default(SeekTransportControls.getSeekForwardControl(), null, DrawableResourceIds2.icon_skip_forward, null, 0.0f, Dp.constructor_impl((float) 32), 0L, null, null, 237, null);
    }

    public final SeekBarControl getPreviousIcon() {
        // The previous and next controls keep their own icons and only receive the same 32 dp
        // value as the skip buttons.
        return PlaylistButtonPlayerControlSkinProvider.copy$default(PlaylistControls.getPreviousControl(), null, 0, null, 0.0f, Dp.constructor_impl((float) 32), 0, 47, null);
    }

    public final SeekBarControl getNextIcon() {
        return PlaylistButtonPlayerControlSkinProvider.copy$default(PlaylistControls.getNextControl(), null, 0, null, 0.0f, Dp.constructor_impl((float) 32), 0, 47, null);
    }

    public final SeekBarControl getIconButtonProvider(PlayerTextStyles playerTextStyles) {
        playerTextStyles.getClass();
        // The lambda captures the given text styles, so each call yields a provider tied to those
        // styles. A null argument throws before anything is built.
        return SkinProviders.override(IconButtonSkinProvider.INSTANCE, null, skin -> withRetryStyle(playerTextStyles, (IconButtonSkin) skin), 1, null);
    }

    public final SeekBarControl getSeekbarStyleProvider() {
        return SkinProviders.override(StickyLearnMoreSkinProvider.INSTANCE, null, skin -> withDefaultTint((StickyLearnMoreSkin) skin), 1, null);
    }

    public final PlayerSkinThemeConfiguration createPlayerStyle(PlayerTextStyles playerTextStyles, PlayerTextStyles playerTextStyles2, Set set) {
        PlayerTextStyles playerTextStyles3 = playerTextStyles;
        PlayerTextStyles playerTextStyles4 = playerTextStyles2;
        playerTextStyles.getClass();
        playerTextStyles2.getClass();
        set.getClass();
        // Builds three shapes: the first rounds only the two top corners by 8 dp and leaves the
        // bottom corners square, and the other two round all corners by 4 dp and 2 dp.
        PlayerShapes playerShapes = new PlayerShapes(RoundedCornerShapeKt.RoundedCornerShape_a9UjIt4(Dp.constructor_impl(8), Dp.constructor_impl(8), Dp.constructor_impl((float) 0), Dp.constructor_impl((float) 0)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 4)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl((float) 2)));
        // The two text style sets are passed in the order received, after the shapes. The set is
        // frozen through ListBuilder.toFrozenSet, and a 0.5 dp DpState is added.
        return new PlayerSkinThemeConfiguration(null, null, null, null, null, playerShapes, playerTextStyles3, playerTextStyles4, new DpState(Dp.constructor_impl(0.5f), null), ListBuilder.toFrozenSet((Iterable) set), 31, null);
    }

    // Bit 0 of the mask means the icon argument was left out and the config's own icon is used.
    public static ControlConfig withCircleShape$default(PlayerStyles playerStyles, ControlConfig controlConfig, int icon, int mask, Object marker) {
        // Example: with bit 0 set, the pause control's own icon replaces whatever value was passed
        // in.
        if ((mask & 1) != 0) {
            icon = controlConfig.getIcon();
        }
        return playerStyles.withCircleShape(controlConfig, icon);
    }

    public final ControlConfig withCircleShape(ControlConfig controlConfig, int icon) {
        // Applies a 24 dp size, the palette's foreground color and a circle shape to the given
        // config and icon.
        return ControlConfig.copy$default(controlConfig, null, icon, null, 0.0f, Dp.constructor_impl((float) 24), ColorPalette2.INSTANCE.getForegroundColor(), RoundedCornerShapeKt.getCircleShape(), null, 141, null);
    }

    public static MetadataSkin withDefaultPadding(MetadataSkin metadataSkin) {
        metadataSkin.getClass();
        // Sets the palette's overlay color, followed by the 5, 40, 5 and 48 dp values in that
        // order.
        return MetadataSkin.copy$default(metadataSkin, 0L, null, 0L, null, ColorPalette2.INSTANCE.getOverlayColor(), null, Dp.constructor_impl((float) 5), Dp.constructor_impl((float) 40), Dp.constructor_impl((float) 5), Dp.constructor_impl((float) 48), 47, null);
    }

    public static LoadingControlSkin withDefaultLabelStyle(LoadingControlSkin loadingControlSkin) {
        loadingControlSkin.getClass();
        ColorPalette2 colorPalette2 = ColorPalette2.INSTANCE;
        // Sets a 22 dp value and the palette's foreground and background colors, followed by 3 dp
        // and 8 dp values.
        return LoadingControlSkin.copy$default(loadingControlSkin, 0L, 0.0f, Dp.constructor_impl((float) 22), colorPalette2.getForegroundColor(), colorPalette2.getBackgroundColor(), Dp.constructor_impl((float) 3), Dp.constructor_impl((float) 8), 3, null);
    }

    public static LearnMoreSkin withDefaultColor(LearnMoreSkin learnMoreSkin) {
        learnMoreSkin.getClass();
        return LearnMoreSkin.copy$default(learnMoreSkin, ColorPalette2.INSTANCE.getAccentColor(), 0L, null, null, 0.0f, 0.0f, 62, null);
    }

    public static StickyLearnMoreSkin withDefaultTint(StickyLearnMoreSkin stickyLearnMoreSkin) {
        stickyLearnMoreSkin.getClass();
        // Of the text styles, only the caption style from AppTypography is set.
        return StickyLearnMoreSkin.copy$default(stickyLearnMoreSkin, 0L, 0L, 0L, 0.0f, null, AppTypography.INSTANCE.getStyles().getCaption(), 0.0f, 0.0f, 0.0f, 479, null);
    }

    public static IconButtonSkin withRetryStyle(PlayerTextStyles playerTextStyles, IconButtonSkin iconButtonSkin) {
        iconButtonSkin.getClass();
        ColorPalette2 colorPalette2 = ColorPalette2.INSTANCE;
        // Title, subtitle and button text styles come from the caller's styles. Surface and accent
        // colors come from the palette, and the retry drawable becomes the icon.
        return IconButtonSkin.copy$default(iconButtonSkin, colorPalette2.getSurfaceColor(), playerTextStyles.getTitleStyle(), ColorKt.Color(4290099127L), playerTextStyles.getSubtitleStyle(), DrawableResourceIds2.icon_sticky_retry, ColorKt.Color(4282878463L), AppTypography.INSTANCE.getStyles().getCaption(), colorPalette2.getAccentColor(), playerTextStyles.getButtonStyle(), 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0L, 130560, null);
    }
}
