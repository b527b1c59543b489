/*
 * Defines static save and unsave controls for the player: two overflow menu items and two
 * icon-button controls, each paired with a skin that has its own drawable. Every item carries a
 * predicate over PlayerViewState that decides its visibility. Each predicate requires save support
 * and then tests the saved flag, so for a given state at most one member of each save/unsave pair
 * applies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class OverflowMenuControls {

    public static final OverflowMenuControlSkinProvider overflowSaveControl = new OverflowMenuControlSkinProvider("base.overflowSaveControl", DrawableResourceIds4.icon_save, null, null, null, 0.0f, 60, null);
    /**
     * Offered when the content supports saving and is not yet saved.
     */
    public static final OverflowMenuItem overflowSaveItem = new OverflowMenuItem(overflowSaveControl, StringIds2.video_save, StringIds2.video_save, SavePlaceholder.instance, null, (Function1) obj -> {
        return Boolean.valueOf(isUnsaved((PlayerViewState) obj));
    }, 16, null);
    public static final OverflowMenuControlSkinProvider overflowUnsaveControl = new OverflowMenuControlSkinProvider("base.overflowUnsaveControl", DrawableResourceIds4.icon_saved, null, null, null, 0.0f, 60, null);
    /**
     * Offered when the content supports saving and is already saved.
     */
    public static final OverflowMenuItem overflowUnsaveItem = new OverflowMenuItem(overflowUnsaveControl, StringIds2.video_saved, StringIds2.video_saved, DefaultPlaceholder.instance, null, (Function1) obj -> {
        return Boolean.valueOf(isSaved((PlayerViewState) obj));
    }, 16, null);
    public static final IconButtonPlayerControlSkinProvider saveControl = new IconButtonPlayerControlSkinProvider("base.saveControl", DrawableResourceIds4.icon_save, null, 0.0f, 0.0f, 0L, null, null, 252, null);
    public static final IconButtonPlayerControlSkinProvider savedControl = new IconButtonPlayerControlSkinProvider("base.savedControl", DrawableResourceIds4.icon_saved, null, 0.0f, 0.0f, 0L, null, null, 252, null);
    /**
     * Unlike the overflow items, the icon-button controls also require an active player.
     */
    public static final IconButtonPlayerControl saveMenuItem = new IconButtonPlayerControl(StringIds2.video_save, saveControl, SavePlaceholder.instance, (Function1) obj -> {
        return Boolean.valueOf(isOverflowSaveVisible((PlayerViewState) obj));
    }, null, 16, null);
    public static final IconButtonPlayerControl savedMenuItem = new IconButtonPlayerControl(StringIds2.video_saved, savedControl, DefaultPlaceholder.instance, (Function1) obj -> {
        return Boolean.valueOf(isOverflowUnsaveVisible((PlayerViewState) obj));
    }, null, 16, null);

    public static final OverflowMenuItem getOverflowSaveItem() {
        return overflowSaveItem;
    }

    public static final OverflowMenuItem getOverflowUnsaveItem() {
        return overflowUnsaveItem;
    }

    public static boolean isUnsaved(PlayerViewState s) {
        return SaveStates.of(s).isSupported() && !SaveStates.of(s).isSaved();
    }

    public static boolean isSaved(PlayerViewState s) {
        return SaveStates.of(s).isSupported() && SaveStates.of(s).isSaved();
    }

    /**
     * Same test as isUnsaved, plus the check that the player is active.
     */
    public static boolean isOverflowSaveVisible(PlayerViewState s) {
        return SaveStates.of(s).isSupported() && !SaveStates.of(s).isSaved() && s.getPlayer().isActive();
    }

    public static boolean isOverflowUnsaveVisible(PlayerViewState s) {
        return SaveStates.of(s).isSupported() && SaveStates.of(s).isSaved() && s.getPlayer().isActive();
    }
}
