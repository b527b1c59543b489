package unnamed

/**
 * How a playback was started, as analytics report it: [type] is the reported value (lower case,
 * words joined by '-', as the app's play triggers are written).
 */
enum class StartType(val type: String) {
    AUTOSTART("autostart"),
    MANUAL("manual"),
    MANUAL_SWIPE("manual-swipe"),
    CONTINUOUS("continuous"),
    ENDCARD_CONTINUOUS("endcard-continuous"),
    ERROR_RESTART("error-restart"),
    PLAYLIST_MANUAL("playlist-manual"),
    PLAYLIST_TAP("playlist-tap"),
    LIVE_SHOW_BOUNDARY("live-show-boundary"),
}
