/*
 * Maps each play-trigger constant to a fixed hyphenated string returned by getValue, with the enum
 * entries cached for lookup.
 */
package unnamed;

import kotlin.enums.EnumEntries;

public enum PlayTrigger {
    AUTO_ADVANCE_ENDCARD("auto-advance-endcard"),
    AUTO_RESTART_11819("auto-restart-11819"),
    AUTO_RESTART_16044("auto-restart-16044"),
    AUTO_RESTART_1718449215("auto-restart-1718449215"),
    CONTINUE_WATCHING("continue-watching"),
    ENDCARD_CONTINUOUS("endcard-continuous"),
    FEED_SWITCH("feed-switch"),
    NEXT_EPISODE("next-episode"),
    USER_ACTION("user-action"),
    USER_ACTION_FROM_LIVE("user-action-from-live"),
    USER_ACTION_FROM_BEGINNING("user-action-from-beginning"),
    USER_ACTION_CATCH_UP_TO_LIVE("user-action-catch-up-to-live"),
    USER_ACTION_HOMESCREEN("user-action-homescreen"),
    USER_ACTION_BROWSE_TILEFOCUS("user-action-browse-tilefocus"),
    USER_ACTION_RETRY_POST_ERROR("user-action-retry-post-error"),
    USER_ACTION_VERTICAL_VIDEO("user-action-verticalvideo"),
    USER_ADVANCE("user-advance"),
    AUTOPLAY("autoplay"),
    AUTOPLAY_HEADER("autoplay-header"),
    AUTOPLAY_HOMESCREEN("autoplay-homescreen"),
    CONTINUOUS_PLAY("continuous-play"),
    LIVE_SHOW_BOUNDARY("live-show-boundary"),
    PLAYLIST_TAP("playlist-tap");

    /**
     * Built once at class initialization from values(), so getEntries returns the same EnumEntries
     * object on every call.
     */
    private static final EnumEntries entries = EnumEntriesFactory.create(values());
    /**
     * The string as written in the constant list. Several differ from the constant name, for
     * example USER_ACTION_VERTICAL_VIDEO maps to user-action-verticalvideo, so neither form can be
     * derived from the other.
     */
    private final String value;

    PlayTrigger(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
