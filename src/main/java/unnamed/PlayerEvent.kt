/*
 * Defines the closed set of events a player can emit, each carrying only the identifiers it needs.
 * Because the class is sealed, a when over PlayerEvent can cover every case without an else.
 */
package unnamed

sealed class PlayerEvent {
    data class Share(val videoId: String, val title: String?, val url: String?) : PlayerEvent()

    /**
     * Completed and SkipNext carry no data, so each is a single shared instance.
     */
    data object Completed : PlayerEvent()

    data object SkipNext : PlayerEvent()

    data class UpdateVideoId(val videoId: String) : PlayerEvent()

    data class UpdatePlaylist(val videoIds: List<String>) : PlayerEvent()

    data class UpdateVideoTitle(val videoId: String, val videoTitle: String?) : PlayerEvent()

    data class UpdateSchedule(val airingId: String) : PlayerEvent()

    data class OpenBrowser(val url: String): PlayerEvent()

    data class ContentChange(val mediaId: String, val playlistId: String): PlayerEvent()
}
