package unnamed

import android.net.Uri

/**
 * What a card's video controls ask for through `ControlsState.actionHandler`, as
 * `BaseVideoPlayerRenderer` dispatches it: the player's requests go to its [EventSink4] as events,
 * [SelectTrack], [Next], [Previous] and [OpenUri] leave as the card's [ComponentAction]. Written
 * from that dispatcher; the values are the handler's `Int`s (`InlineVideoControls` passes them so).
 */
sealed interface VideoPlayerAction {
    data object Back : VideoPlayerAction
    data object Forward : VideoPlayerAction
    data class SeekBy(val value: Int) : VideoPlayerAction
    data class Volume(val value: Int) : VideoPlayerAction
    data class Rate(val value: Int) : VideoPlayerAction
    data object Replay : VideoPlayerAction
    data object SkipForward : VideoPlayerAction
    data object SkipBack : VideoPlayerAction
    data object FullScreen : VideoPlayerAction
    data object Toggle : VideoPlayerAction
    data class SeekTo(val value: Int) : VideoPlayerAction
    data object SelectTrack : VideoPlayerAction
    data object Next : VideoPlayerAction
    data object Previous : VideoPlayerAction
    data class OpenUri(val uri: Uri) : VideoPlayerAction
}
