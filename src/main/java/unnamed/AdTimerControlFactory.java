/*
 * Stateless singleton registered under the key "base.adTimerControl" that builds an AdTimerControl
 * for an ad.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AdTimerControlFactory implements SeekBarControl {
    public static final AdTimerControlFactory INSTANCE = new AdTimerControlFactory();

    @Override
    public String getKey() {
        return "base.adTimerControl";
    }
    @Override
    public AdTimerControl createTimerControl(PlayerContext player, Timing playing, StickyColorScheme playerColors, PlayerTextStyles playerTextStyles, PlayerShapes playerShapes) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(playing, "playing");
        Intrinsics.checkNotNullParameter(playerColors, "playerColors");
        Intrinsics.checkNotNullParameter(playerTextStyles, "playerTextStyles");
        Intrinsics.checkNotNullParameter(playerShapes, "playerShapes");
        return new AdTimerControl(player.getPlayer(), playerTextStyles.getTextStyle(), null);
    }
}
